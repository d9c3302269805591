/*
 * Subclasses the library's IcbcPayResultActivity unchanged, exposing it here under the name
 * PayResultHandler.
 */
package com.talvatia.courier.icbcPay;

import com.talvatia.pay.lib.bank.activity.payresult.IcbcPayResultActivity;

public class PayResultHandler extends IcbcPayResultActivity {
}
