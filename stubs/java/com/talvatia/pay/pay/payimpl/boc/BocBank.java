// Stand-in for the bank aggregate pay SDK (not served here): BocBank, the BOC bank app pay method.
package com.talvatia.pay.pay.payimpl.boc;

import com.talvatia.pay.pay.BaseFUPay;
import com.talvatia.pay.sdk.FUPayManager;

public class BocBank extends BaseFUPay {
    @Override
    public String bankCode() {
        return FUPayManager.PayType.BOC.code;
    }
}
