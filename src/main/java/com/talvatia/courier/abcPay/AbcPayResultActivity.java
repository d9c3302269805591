/*
 * Subclasses the library's AbcPayResultActivity unchanged, placing it in this courier package.
 */
package com.talvatia.courier.abcPay;

public class AbcPayResultActivity extends com.talvatia.pay.lib.bank.activity.payresult.AbcPayResultActivity {
}
