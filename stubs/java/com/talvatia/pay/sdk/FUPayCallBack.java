// Stand-in for the bank aggregate pay SDK (not served here): FUPayCallBack, the pay result callback.
package com.talvatia.pay.sdk;

public interface FUPayCallBack {
    void payResultCallBack(boolean isSuc, String msg, String code);
}
