// Stand-in for the bank aggregate pay SDK (not served here): QuickPayRaramModel, the quick card pay input.
package com.talvatia.pay.lib.quickpay;

import com.talvatia.pay.sdk.FUPayParamModel;

public class QuickPayRaramModel {
    public FUPayParamModel fuPayParamModel;
    public String cardNo;
    public String mobile;
    public String verCd;
    public String name;
    public String idNo;
}
