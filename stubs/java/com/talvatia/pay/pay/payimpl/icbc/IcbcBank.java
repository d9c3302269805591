// Stand-in for the bank aggregate pay SDK (not served here): IcbcBank, the ICBC bank app pay method.
package com.talvatia.pay.pay.payimpl.icbc;

import com.talvatia.pay.pay.BaseFUPay;
import com.talvatia.pay.sdk.FUPayManager;

public class IcbcBank extends BaseFUPay {
    @Override
    public String bankCode() {
        return FUPayManager.PayType.ICBC.code;
    }
}
