// Stand-in for the bank aggregate pay SDK (not served here): InstallPay, the instalment pay method.
package com.talvatia.pay.pay.payimpl;

import com.talvatia.pay.pay.BaseFUPay;
import com.talvatia.pay.sdk.FUPayManager;

public class InstallPay extends BaseFUPay {
    @Override
    public String bankCode() {
        return FUPayManager.PayType.INSTALL.code;
    }
}
