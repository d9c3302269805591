// Stand-in for the bank aggregate pay SDK (not served here): AllInstalRateRes, the gateway's instalment rate reply (Gson target).
package com.talvatia.pay.http.model;

public class AllInstalRateRes {

    public static class RateListBean {
        public String instal_num;
    }
}
