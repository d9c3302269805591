// Stand-in for the bank aggregate pay SDK (not served here): AbcBank, the ABC bank app pay method.
package com.talvatia.pay.pay.payimpl.abc;

import com.talvatia.pay.pay.BaseFUPay;
import com.talvatia.pay.sdk.FUPayManager;

public class AbcBank extends BaseFUPay {
    @Override
    public String bankCode() {
        return FUPayManager.PayType.ABC.code;
    }
}
