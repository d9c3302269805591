// Stand-in for the bank aggregate pay SDK (not served here): CmbBank, the CMB bank app pay method.
package com.talvatia.pay.pay.payimpl.cmb;

import com.talvatia.pay.pay.BaseFUPay;
import com.talvatia.pay.sdk.FUPayManager;

public class CmbBank extends BaseFUPay {
    @Override
    public String bankCode() {
        return FUPayManager.PayType.CMB.code;
    }
}
