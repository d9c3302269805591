/*
 * Checks the payment SDK's request layer against the stub gateway. send runs one DataManager call,
 * waits for its listener and checks the URL the call reached and the unpaid answer. sent then
 * reads a field from the body of that same request. Both read HttpManager's record of the last
 * request, so each check has to follow its own call. Other tests cover how the base URL and CVN
 * value change with the environment type, and that the bank return screens can be opened by class
 * name.
 */
package com.selvivik.antique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.talvatia.courier.abcPay.AbcPayResultActivity;
import com.talvatia.courier.cmbPay.CmbPayResultActivity;
import com.talvatia.courier.icbcPay.PayResultHandler;
import com.talvatia.pay.LMAppConfig;
import com.talvatia.pay.http.DataManager;
import com.talvatia.pay.http.OnDataListener;
import com.talvatia.pay.http.model.AllInstalRateRes;
import com.talvatia.pay.http.model.AllPayRes;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpManager;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpStatus;
import com.talvatia.pay.lib.installpay.InstallPayRaramModel;
import com.talvatia.pay.lib.quickpay.QuickPayRaramModel;
import com.talvatia.pay.pay.payimpl.QuickPay;
import com.talvatia.pay.sdk.FUPayManager;
import com.talvatia.pay.sdk.FUPayManager.EnvType;
import com.talvatia.pay.sdk.FUPayParamModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.Consumer;

import stubserver.Host;

public class PaySdkTest extends AppTest {

    /**
     * Base URL in the DEV environment; send compares each call's URL against this prefix plus the
     * endpoint path.
     */
    private static final String DEV = "https://agg-test.pay-gateway.example/";

    /** Sends one gateway call; checks where it went and that the listener got the unpaid answer. */
    private static HttpStatus send(Consumer<OnDataListener> call, String url) throws Exception {
        // A one-slot array lets the listener lambda store the answer; waitFor polls until the
        // listener has run.
        HttpStatus[] answer = {null};
        call.accept(status -> answer[0] = status);
        waitFor(() -> answer[0] != null);
        assertEquals(url, HttpManager.getInstance().lastUrl);
        // The stub gateway answers every call with the unpaid message, so each call is checked
        // against the same text.
        assertEquals("未支付", answer[0].msg);
        return answer[0];
    }

    /**
     * content holds the body fields of the last request, while params holds the fields that row
     * 249 and row 273 read directly.
     */
    private static Object sent(String key) {
        return HttpManager.getInstance().lastParams.content.get(key);
    }

    @Test
    public void dataManagerCallsBuildTheirRequestAndHandOnTheAnswer() throws Exception {
        // DEV decides which base URL the calls use, and QUICK is the value that comes back as
        // order_pay_type.
        FUPayManager.getInstance().setPayEnvType(EnvType.DEV);
        FUPayManager.getInstance().setCurPayType(FUPayManager.PayType.QUICK);
        FUPayParamModel order = new FUPayParamModel();
        order.mchntCd = "M1";
        order.orderId = "O1";
        QuickPayRaramModel quick = new QuickPayRaramModel();
        quick.fuPayParamModel = order;
        quick.cardNo = "6222";
        quick.mobile = "138";
        quick.verCd = "123456";
        InstallPayRaramModel instal = new InstallPayRaramModel();
        instal.fuPayParamModel = order;
        instal.cardNo = "6228";
        instal.bank_cd = "0102";
        instal.rateListBean = new AllInstalRateRes.RateListBean();
        instal.rateListBean.instal_num = "6";
        DataManager dm = DataManager.getInstance();

        send(l -> dm.doAllQuery(order, l), DEV + "all/query");
        assertEquals("QUICK", sent("order_pay_type"));
        assertEquals("O1", HttpManager.getInstance().lastParams.params.get("order_id"));
        // For a quick payment, the answer's obj is parsed into AllPayRes, and order_json carries
        // the card number, the phone number, and the verification code as sms_code.
        AllPayRes paid = (AllPayRes) send(l -> dm.doAllPay(new QuickPay(), order, quick, null, l), DEV + "all/pay").obj;
        assertEquals("未支付", paid.resp_desc);
        assertEquals("{\"card_no\":\"6222\",\"mobile\":\"138\",\"sms_code\":\"123456\"}", sent("order_json"));
        send(l -> dm.doAllQuickBin(quick, l), DEV + "all/quick/bin");
        assertEquals("6222", sent("card_no"));
        // doAllQuickBin also takes the instalment model and sends that model's card number.
        send(l -> dm.doAllQuickBin(instal, l), DEV + "all/quick/bin");
        assertEquals("6228", sent("card_no"));
        send(l -> dm.doAllQuickBind(quick, l), DEV + "all/quick/bind");
        assertEquals("6222", sent("card_no"));
        send(l -> dm.doAllQuickOrder(quick, l), DEV + "all/quick/order");
        // credit_cvndate follows LMAppConfig.getFyQuickCvn(), which depends on the environment set
        // at row 229.
        assertEquals(LMAppConfig.getFyQuickCvn(), sent("credit_cvndate"));
        send(l -> dm.doAllQuickSms(quick, l), DEV + "all/quick/sms");
        assertEquals(LMAppConfig.getFyQuickCvn(), sent("credit_cvndate"));
        send(l -> dm.doAllQuickLimit(quick, l), DEV + "all/quick/limit");
        // ins_cd is sent as an empty string for this model.
        assertEquals("", sent("ins_cd"));
        send(l -> dm.doAllInstalList(instal, l), DEV + "all/instal/list");
        assertEquals("O1", sent("order_id"));
        send(l -> dm.doAllInstalRate(instal, l), DEV + "all/instal/rate");
        assertEquals("0102", sent("bank_cd"));
        send(l -> dm.doAllInstalSms(instal, l), DEV + "all/instal/sms");
        assertEquals("6", sent("instal_num"));
        // the bank's web page gets the order message unsigned
        send(l -> dm.getCmbWebUrl("https://cmb.example/pay", "msg", l), "https://cmb.example/pay");
        assertEquals("msg", HttpManager.getInstance().lastParams.params.get("epccGwMsg"));
    }

    @Test
    public void gatewayUrlAndCvnFollowTheEnvironment() {
        FUPayManager.getInstance().setPayEnvType(EnvType.PRO);
        String cvn = LMAppConfig.getFyQuickCvn();
        // PRO and UAT share one base URL and one CVN value; DEV differs in both.
        assertEquals("https://agg.pay-gateway.example/", LMAppConfig.getAllBaseUrl());
        FUPayManager.getInstance().setPayEnvType(EnvType.UAT);
        assertEquals("https://agg.pay-gateway.example/", LMAppConfig.getAllBaseUrl());
        assertEquals(cvn, LMAppConfig.getFyQuickCvn());
        FUPayManager.getInstance().setPayEnvType(EnvType.DEV);
        assertEquals(DEV, LMAppConfig.getAllBaseUrl());
        assertNotEquals(cvn, LMAppConfig.getFyQuickCvn());
        // Both values are non-empty, so the inequality at row 286 is not just a comparison between
        // two empty strings.
        assertTrue(cvn.length() > 0 && LMAppConfig.getFyQuickCvn().length() > 0);
    }

    @Test
    public void bankAppReturnScreensOpen() {
        for (Class<? extends Activity> screen : Arrays.asList(AbcPayResultActivity.class, CmbPayResultActivity.class, PayResultHandler.class)) {
            // as a bank app opens it: by this app's package and the class name
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen.getName());
            // Resolving by package and class name proves that each screen is declared where a bank
            // app can start it.
            assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
            // Opened without any payment data, each return screen reports that the payment is
            // unfinished.
            assertTrue(Host.texts(open(screen, intent)).contains("支付未完成"));
        }
    }
}
