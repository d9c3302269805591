// Stand-in for the bank aggregate pay SDK (not served here): InstallPayRaramModel, the instalment pay input.
package com.talvatia.pay.lib.installpay;

import com.talvatia.pay.http.model.AllInstalRateRes;
import com.talvatia.pay.sdk.FUPayParamModel;

public class InstallPayRaramModel {
    public FUPayParamModel fuPayParamModel;
    public String cardNo;
    public String mobile;
    public String verCd;
    public String bank_cd;
    public String name;
    public String idNo;
    public AllInstalRateRes.RateListBean rateListBean;
}
