/*
 * Subclasses the library's CmbPayResultActivity unchanged, placing it in this courier package.
 */
package com.talvatia.courier.cmbPay;

public class CmbPayResultActivity extends com.talvatia.pay.lib.bank.activity.payresult.CmbPayResultActivity{
}
