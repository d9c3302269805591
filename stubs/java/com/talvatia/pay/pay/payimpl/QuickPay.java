// Stand-in for the bank aggregate pay SDK (not served here): QuickPay, the quick card pay method.
package com.talvatia.pay.pay.payimpl;

import com.talvatia.pay.pay.BaseFUPay;
import com.talvatia.pay.sdk.FUPayManager;

public class QuickPay extends BaseFUPay {
    @Override
    public String bankCode() {
        return FUPayManager.PayType.QUICK.code;
    }
}
