// Stand-in for the bank aggregate pay SDK (not served here): CcbBank, the CCB bank app pay method.
package com.talvatia.pay.pay.payimpl.ccb;

import com.talvatia.pay.pay.BaseFUPay;
import com.talvatia.pay.sdk.FUPayManager;

public class CcbBank extends BaseFUPay {
    @Override
    public String bankCode() {
        return FUPayManager.PayType.CCB.code;
    }
}
