// Stand-in for the bank aggregate pay SDK (not served here): FUPayManager, the SDK's state (environment and pay type).
package com.talvatia.pay.sdk;

public class FUPayManager {

    private static FUPayManager instance;
    private EnvType payEnvType;
    private PayType curPayType;

    public enum EnvType {
        PRO, UAT, DEV
    }

    public enum PayType {
        ALL("ALL"), QUICK("QUICK"), INSTALL("INSTALL"), ABC("ABC"), CCB("CCB"), BOC("BOC"), CMB("CMB"), ICBC("ICBC");

        public final String code;

        PayType(String code) {
            this.code = code;
        }
    }

    public static synchronized FUPayManager getInstance() {
        if (instance == null) instance = new FUPayManager();
        return instance;
    }

    public EnvType getPayEnvType() {
        return payEnvType;
    }

    public void setPayEnvType(EnvType payEnvType) {
        this.payEnvType = payEnvType;
    }

    public PayType getCurPayType() {
        return curPayType;
    }

    public void setCurPayType(PayType curPayType) {
        this.curPayType = curPayType;
    }
}
