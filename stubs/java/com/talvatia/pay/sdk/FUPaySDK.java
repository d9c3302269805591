// Stand-in for the bank aggregate pay SDK (not served here): FUPaySDK, the entry point. No payment is made: every order is reported unpaid.
package com.talvatia.pay.sdk;

import android.app.Activity;
import android.widget.Toast;

import com.talvatia.pay.http.DataManager;
import com.talvatia.pay.utils.ActivityManager;

public class FUPaySDK {

    private static boolean showResultView;

    public static void setPayEnvType(FUPayManager.EnvType envType) {
        FUPayManager.getInstance().setPayEnvType(envType);
    }

    // No WeChat pay here.
    public static void initWXApi(String appId) {
    }

    public static void setShowFUResultView(boolean show) {
        showResultView = show;
    }

    // Creates the gateway order, then reports the gateway's answer as unpaid.
    public static void startPayType(final Activity activity, FUPayManager.PayType payType, FUPayParamModel model, final FUPayCallBack callBack) {
        FUPayManager.getInstance().setCurPayType(payType);
        ActivityManager.getInstance().setCurActivity(activity);
        DataManager.getInstance().doAllOrder(model, httpStatus -> {
            if (showResultView) Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
            if (callBack != null) callBack.payResultCallBack(false, httpStatus.msg, httpStatus.code);
        });
    }
}
