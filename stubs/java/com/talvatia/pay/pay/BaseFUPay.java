// Stand-in for the bank aggregate pay SDK (not served here): BaseFUPay, a pay method.
package com.talvatia.pay.pay;

public abstract class BaseFUPay {
    public abstract String bankCode();
}
