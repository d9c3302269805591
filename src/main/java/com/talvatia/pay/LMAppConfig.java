/*
 * Supplies static pay configuration picked by the environment type that the FUPayManager singleton
 * reports on each call, so results follow whatever environment is current when read. The gateway
 * base URL and a fixed encoded value are both chosen this way.
 */
package com.talvatia.pay;

import android.os.Build;

import com.talvatia.pay.sdk.FUPayManager;

public final class LMAppConfig {

    private final static String ALL_TEST_IP = "https://agg-test.pay-gateway.example/";
    private final static String ALL_UAT_IP = "https://agg.pay-gateway.example/";
    private final static String ALL_RELEASE_IP = "https://agg.pay-gateway.example/";

    public static final String WEIXIN_XIAOCHENGXU_ID = "YOUR_WEIXIN_MINI_PROGRAM_ID";

    /**
     * Read once, from the device serial, when the class is first initialised.
     */
    public static String appSn = Build.SERIAL;
    /**
     * Has no initialiser, so it stays null until something assigns it.
     */
    public static String signKey;

    public static String getBaseSdkUrl(){
        // Every pay type uses the same base URL; the pay type is still read.
        FUPayManager.getInstance().getCurPayType().ordinal();
        return getAllBaseUrl();
    }

    /**
     * An unmatched environment type leaves the empty string, and a null one makes the enum switch
     * throw NullPointerException; the UAT and release constants hold the same value.
     */
    public static String getAllBaseUrl() {
        String url = "";
        switch (FUPayManager.getInstance().getPayEnvType()){
            case PRO:
                url = ALL_RELEASE_IP;
                break;
            case UAT:
                url = ALL_UAT_IP;
                break;
            case DEV:
                url = ALL_TEST_IP;
                break;
        }
        return url;
    }

    /**
     * PRO and UAT fall through to share one value, DEV gets another, and any other type yields the
     * empty string.
     */
    public static String getFyQuickCvn(){
        String cvn = "";
        switch (FUPayManager.getInstance().getPayEnvType()){
            case PRO:
            case UAT:
                cvn = "c288K66vWKguKImNLBB9Hc2OADMmKBEUdZuLX6r6OtvHkrCYrXyu3TyPLgANRYdnnl3957UfyKSLbaY3Tj0L+M0O5d/scaMRdvQ3zWDbhle/H8pwshVppYTOBNPSfL7BqV1MQYhvdrXV7qtfnGiWk/PtUvWMT95M+MqXTS3eUeo=";
                break;
            case DEV:
                cvn = "MqkgoHFL5/eE4Pv5dsUDOrH1E8XL17fFBibZKMIE6lfyyaeo1U3XlOspMtfcBCJQ1Ckdqv0DCgmWxu/KMTRbOhILi9XwMayCQRmYMC4e7kRYQGWCobD5yjwr3ClzNTZGdz1TupuUr/K6pjzOjNRmCoN3eyOc1iVw088VK9QhS8U=";
                break;
        }
        return cvn;
    }
}
