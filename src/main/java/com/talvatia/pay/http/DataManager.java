/*
 * Builds and sends the SDK's payment HTTP requests (order creation, status query, payment, card
 * lookup, binding, quick-pay order and SMS, limits, and instalment list, rate and SMS) and hands
 * each result to an OnDataListener. Most methods copy merchant code, order date and order id from
 * a FUPayParamModel, taken directly or from a quick-pay or instalment parameter model, into
 * HttpParams with putContent. They finish the chain with realPutRootInfo(mchntCd, orderId) and
 * post through HttpUtils.asyncWithUri to LMAppConfig.getAllBaseUrl(). On a successful status with
 * a non-empty decodeRSARspMsg, the shared Gson parses that text into the endpoint's response class
 * and stores it in httpStatus.obj before the listener runs. Many calls show ActivityManager's
 * loading dialog in onHttpStart and dismiss it first thing in onResponse.
 */
package com.talvatia.pay.http;

import android.text.TextUtils;

import com.talvatia.pay.LMAppConfig;
import com.talvatia.pay.http.model.AllInstalListRes;
import com.talvatia.pay.http.model.AllInstalRateRes;
import com.talvatia.pay.http.model.AllInstalSmsRes;
import com.talvatia.pay.http.model.AllOrderRes;
import com.talvatia.pay.http.model.AllPayRes;
import com.talvatia.pay.http.model.AllQueryRes;
import com.talvatia.pay.http.model.AllQuickBinRes;
import com.talvatia.pay.http.model.AllQuickBindRes;
import com.talvatia.pay.http.model.AllQuickLimitRes;
import com.talvatia.pay.http.model.AllQuickOrderRes;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpCallback;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpManager;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpParams;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpStatus;
import com.talvatia.pay.lib.httplibrary.okhttp.PlatformType;
import com.talvatia.pay.lib.installpay.InstallPayRaramModel;
import com.talvatia.pay.lib.quickpay.QuickPayRaramModel;
import com.talvatia.pay.pay.BaseFUPay;
import com.talvatia.pay.pay.payimpl.InstallPay;
import com.talvatia.pay.pay.payimpl.QuickPay;
import com.talvatia.pay.pay.payimpl.abc.AbcBank;
import com.talvatia.pay.pay.payimpl.boc.BocBank;
import com.talvatia.pay.pay.payimpl.ccb.CcbBank;
import com.talvatia.pay.pay.payimpl.cmb.CmbBank;
import com.talvatia.pay.pay.payimpl.icbc.IcbcBank;
import com.talvatia.pay.sdk.FUPayManager;
import com.talvatia.pay.sdk.FUPayParamModel;
import com.talvatia.pay.utils.ActivityManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描 述：获取数据统一接口，处理http请求，并将数据genson转换，回调给页面
 */
public class DataManager implements DataInterface {
    private static final String TAG = DataManager.class.getSimpleName();
    /**
     * Lazily created single instance; because getInstance is synchronized, two threads making the
     * first call together still create only one object.
     */
    private static DataManager instance;
    /**
     * One Gson instance shared by every parse in gsonFromJson, created once in the constructor.
     */
    private Gson gson;

    /**
     * The null check and the creation run under the class lock, so there is never a second
     * DataManager; callers must use this method because the constructor is private.
     */
    public synchronized static DataManager getInstance() {
        if (instance == null)
            instance = new DataManager();
        return instance;
    }

    /**
     * Private, so the only way to get an instance is through getInstance.
     */
    private DataManager() {
        gson = new Gson();
    }

    /**
     * Posts orderMsg as the single form field epccGwMsg to a caller-supplied URL. It returns
     * without calling the listener when url is null or empty, so a caller waiting on the callback
     * gets nothing in that case.
     */
    @Override
    public void getCmbWebUrl(String url, String orderMsg, final OnDataListener onDataListener) {
        if (TextUtils.isEmpty(url))
            return;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Concatenating with an empty string turns a null orderMsg into the literal text "null"
        // rather than leaving the field out.
        httpParams.put("epccGwMsg", "" + orderMsg);
        httpParams.tag = "cmbWebUrl";
        // This request is sent without a signature field and marked WEB_CMB. No response model is
        // parsed, so the listener receives the raw HttpStatus with obj untouched.
        httpParams.enableSign = false;//不带签名字段
        httpParams.platformType = PlatformType.WEB_CMB;
        // Goes straight to HttpManager.fyPostAsync with the given URL, not through
        // HttpUtils.asyncWithUri, so no HttpUri or base URL is involved here.
        HttpManager.getInstance().fyPostAsync(url, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * orderParams must be non-null because its fields are read immediately with no guard. The
     * listener is the only way the caller learns the outcome, and it is called for both success
     * and failure.
     */
    @Override
    public void doAllOrder(FUPayParamModel orderParams, final OnDataListener<AllOrderRes> onDataListener) {
        HttpUri httpUri = HttpUri.ALL_ORDER;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // realPutRootInfo is called once, at the end of the chain, with the same merchant code and
        // order id sent as content. trx_trm_no and trx_devc_inf are sent as empty strings rather
        // than left out.
        httpParams.putContent("mchnt_cd", orderParams.mchntCd)
                .putContent("order_date", orderParams.orderDate)
                .putContent("order_amt", orderParams.orderAmt)
                .putContent("order_id", orderParams.orderId)
                .putContent("page_notify_url", orderParams.pageNotifyUrl)
                .putContent("back_notify_url", orderParams.backNotifyUrl)
                .putContent("goods_name", orderParams.goodsName)
                .putContent("goods_detail", orderParams.goodsDetail)
                .putContent("fee_type", orderParams.feeType)
                .putContent("order_tm_start", orderParams.orderTmStart)
                .putContent("order_tm_end", orderParams.orderTmEnd)
                .putContent("app_id", orderParams.app_id)
                .putContent("client_type","2")
                .putContent("trx_trm_tp","02")
                .putContent("trx_trm_no","")
                .putContent("trx_devc_inf","")
                .putContent("ver", "1.0.0").realPutRootInfo(orderParams.mchntCd, orderParams.orderId);
        // asyncWithUri is given the ALL_ORDER uri and the shared base URL; the callback below
        // handles both the start and the response.
        HttpUtils.asyncWithUri(LMAppConfig.getAllBaseUrl(), httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {//请求开始
                super.onHttpStart();
                // The dialog opens when the request starts and is dismissed as the first step of
                // onResponse, so it closes whether or not the call succeeded.
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // When the request succeeds but decodeRSARspMsg is empty, obj is cleared
                // explicitly. When the request fails, obj is left as HttpStatus carried it. A body
                // that Gson can't parse also yields null through gsonFromJson.
                if (httpStatus.success) {
                    if (!TextUtils.isEmpty(httpStatus.decodeRSARspMsg)) {//解签成功得到rsp_data
                        httpStatus.obj = gsonFromJson(httpStatus.decodeRSARspMsg, AllOrderRes.class);
                    } else {
                        httpStatus.obj = null;
                    }
                }
                // The listener is optional; a null listener means the response is simply dropped.
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * order_pay_type comes from FUPayManager's current pay type, so a pay type must already be
     * selected; getCurPayType() is dereferenced without a check. Unlike doAllOrder, no loading
     * dialog is shown for this request.
     */
    @Override
    public void doAllQuery(FUPayParamModel orderParams, final OnDataListener<AllQueryRes> onDataListener) {
        HttpUri httpUri = HttpUri.ALL_QUERY;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putContent("mchnt_cd", orderParams.mchntCd)
                .putContent("order_date", orderParams.orderDate)
                .putContent("order_id", orderParams.orderId)
                .putContent("order_pay_type", FUPayManager.getInstance().getCurPayType().code)
                .putContent("ver", "1.0.0").realPutRootInfo(orderParams.mchntCd, orderParams.orderId);
        HttpUtils.asyncWithUri(LMAppConfig.getAllBaseUrl(), httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // There is no else branch here, so with an empty decoded body obj keeps whatever
                // HttpStatus already held instead of being reset to null.
                if (httpStatus.success) {
                    if (!TextUtils.isEmpty(httpStatus.decodeRSARspMsg)) {
                        httpStatus.obj = gsonFromJson(httpStatus.decodeRSARspMsg, AllQueryRes.class);
                    }
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * Returns silently, with no callback, when fuPay or orderParams is null. The quick-pay and
     * instalment models may be null, and only the one matching fuPay's class is read.
     */
    @Override
    public void doAllPay(BaseFUPay fuPay, FUPayParamModel orderParams, QuickPayRaramModel quickPayRaramModel, InstallPayRaramModel installPayRaramModel, final OnDataListener<AllPayRes> onDataListener) {
        if (fuPay == null || orderParams == null)
            return;
        HttpUri httpUri = HttpUri.ALL_PAY;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // order_pay_type is the bank code of the chosen pay implementation, not FUPayManager's
        // current pay type as in doAllQuery. realPutRootInfo is deferred until order_json has been
        // added at the end.
        httpParams.putContent("mchnt_cd", orderParams.mchntCd)
                .putContent("order_date", orderParams.orderDate)
                .putContent("order_id", orderParams.orderId)
                .putContent("order_pay_type", fuPay.bankCode())
                .putContent("ver", "1.0.0");
        // orderJson is given a value before any put, so it is non-null at the toString below even
        // if a put throws.
        JSONObject orderJson = null;
        try {
            orderJson = new JSONObject();
            // The JSON content depends on the pay class. QuickPay and InstallPay send card_no,
            // mobile and sms_code from their model, and the five bank classes send only
            // app_scheme. Any other class sends an empty object. For example, a CcbBank pay yields
            // {"app_scheme":...}, and a QuickPay with a null model yields {}.
            if (fuPay instanceof QuickPay) {
                if (quickPayRaramModel != null) {
                    orderJson.put("card_no", quickPayRaramModel.cardNo);
                    orderJson.put("mobile", quickPayRaramModel.mobile);
                    orderJson.put("sms_code", quickPayRaramModel.verCd);
                }
            } else if (fuPay instanceof InstallPay) {
                if (installPayRaramModel != null) {
                    orderJson.put("card_no", installPayRaramModel.cardNo);
                    orderJson.put("mobile", installPayRaramModel.mobile);
                    orderJson.put("sms_code", installPayRaramModel.verCd);
                }
            } else if (fuPay instanceof AbcBank || fuPay instanceof CcbBank
                    || fuPay instanceof BocBank || fuPay instanceof CmbBank
                    || fuPay instanceof IcbcBank) {
                orderJson.put("app_scheme", orderParams.appScheme);
            }
        } catch (JSONException e) {
            // On a JSONException the partly filled object is still sent as order_json.
            e.printStackTrace();
        }
        // The JSON is sent as a string inside the content, and the root info is added last with
        // merchant code and order id.
        httpParams.putContent("order_json", orderJson.toString()).realPutRootInfo(orderParams.mchntCd, orderParams.orderId);
        HttpUtils.asyncWithUri(LMAppConfig.getAllBaseUrl(), httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {//请求开始
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // Unlike the other calls, obj is always a non-null AllPayRes here, so the listener
                // never has to check obj for null.
                AllPayRes allPayRes = new AllPayRes();
                if (httpStatus.success) {
                    if (!TextUtils.isEmpty(httpStatus.decodeRSARspMsg)) {
                        AllPayRes parsedRes = gsonFromJson(httpStatus.decodeRSARspMsg, AllPayRes.class);
                        // keep the empty result when the body can't be parsed
                        if (parsedRes != null) allPayRes = parsedRes;
                    }
                }
                // resp_code and resp_desc are overwritten from the HTTP status even after a
                // successful parse, so the listener reads one result object. On a network failure,
                // for instance, it gets an otherwise empty AllPayRes whose resp_code and resp_desc
                // are httpStatus.code and httpStatus.msg.
                allPayRes.resp_code = httpStatus.code;
                allPayRes.resp_desc = httpStatus.msg;
                httpStatus.obj = allPayRes;
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }


    /**
     * quickPayRaramModel itself must be non-null, since it is dereferenced first. Only its
     * fuPayParamModel is checked, and a null one returns without a callback. Besides the order
     * fields, only the card number is sent.
     */
    @Override
    public void doAllQuickBin(QuickPayRaramModel quickPayRaramModel, final OnDataListener<AllQuickBinRes> onDataListener) {
        FUPayParamModel orderParams = quickPayRaramModel.fuPayParamModel;
        if (orderParams == null)
            return;
        HttpUri httpUri = HttpUri.ALL_QUICK_BIN;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putContent("mchnt_cd", orderParams.mchntCd)
                .putContent("order_date", orderParams.orderDate)
                .putContent("order_id", orderParams.orderId)
                .putContent("card_no", quickPayRaramModel.cardNo)
                .putContent("ver", "1.0.0").realPutRootInfo(orderParams.mchntCd, orderParams.orderId);
        HttpUtils.asyncWithUri(LMAppConfig.getAllBaseUrl(), httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {//请求开始
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    if (!TextUtils.isEmpty(httpStatus.decodeRSARspMsg)) {//解签成功得到rsp_data
                        httpStatus.obj = gsonFromJson(httpStatus.decodeRSARspMsg, AllQuickBinRes.class);
                    } else {
                        httpStatus.obj = null;
                    }
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    public void doAllQuickBin(InstallPayRaramModel installPayRaramModel, final OnDataListener<AllQuickBinRes> onDataListener) {
        FUPayParamModel orderParams = installPayRaramModel.fuPayParamModel;
        if (orderParams == null)
            return;
        HttpUri httpUri = HttpUri.ALL_QUICK_BIN;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putContent("mchnt_cd", orderParams.mchntCd)
                .putContent("order_date", orderParams.orderDate)
                .putContent("order_id", orderParams.orderId)
                .putContent("card_no", installPayRaramModel.cardNo)
                .putContent("ver", "1.0.0").realPutRootInfo(orderParams.mchntCd, orderParams.orderId);
        HttpUtils.asyncWithUri(LMAppConfig.getAllBaseUrl(), httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {//请求开始
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    if (!TextUtils.isEmpty(httpStatus.decodeRSARspMsg)) {//解签成功得到rsp_data
                        httpStatus.obj = gsonFromJson(httpStatus.decodeRSARspMsg, AllQuickBinRes.class);
                    } else {
                        httpStatus.obj = null;
                    }
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * Sends the same fields as doAllQuickBin, only to ALL_QUICK_BIND, and parses the response into
     * AllQuickBindRes.
     */
    @Override
    public void doAllQuickBind(QuickPayRaramModel quickPayRaramModel, final OnDataListener<AllQuickBindRes> onDataListener) {
        FUPayParamModel orderParams = quickPayRaramModel.fuPayParamModel;
        if (orderParams == null)
            return;
        HttpUri httpUri = HttpUri.ALL_QUICK_BIND;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putContent("mchnt_cd", orderParams.mchntCd)
                .putContent("order_date", orderParams.orderDate)
                .putContent("order_id", orderParams.orderId)
                .putContent("card_no", quickPayRaramModel.cardNo)
                .putContent("ver", "1.0.0").realPutRootInfo(orderParams.mchntCd, orderParams.orderId);
        HttpUtils.asyncWithUri(LMAppConfig.getAllBaseUrl(), httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {//请求开始
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    if (!TextUtils.isEmpty(httpStatus.decodeRSARspMsg)) {//解签成功得到rsp_data
                        httpStatus.obj = gsonFromJson(httpStatus.decodeRSARspMsg, AllQuickBindRes.class);
                    } else {
                        httpStatus.obj = null;
                    }
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * Adds the cardholder's mobile, name and id number from the quick-pay model with cert_type
     * "0". credit_cvndate is read from LMAppConfig.getFyQuickCvn(), not from the model.
     */
    @Override
    public void doAllQuickOrder(QuickPayRaramModel quickPayRaramModel, final OnDataListener<AllQuickOrderRes> onDataListener) {
        FUPayParamModel orderParams = quickPayRaramModel.fuPayParamModel;
        if (orderParams == null)
            return;
        HttpUri httpUri = HttpUri.ALL_QUICK_ORDER;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putContent("mchnt_cd", orderParams.mchntCd)
                .putContent("order_date", orderParams.orderDate)
                .putContent("order_id", orderParams.orderId)
                .putContent("card_no", quickPayRaramModel.cardNo)
                .putContent("mobile_no", quickPayRaramModel.mobile)
                .putContent("user_name", quickPayRaramModel.name)
                .putContent("cert_type", "0")
                .putContent("cert_no", quickPayRaramModel.idNo)
                .putContent("credit_cvndate", LMAppConfig.getFyQuickCvn())
                .putContent("ver", "1.0.0").realPutRootInfo(orderParams.mchntCd, orderParams.orderId);
        HttpUtils.asyncWithUri(LMAppConfig.getAllBaseUrl(), httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {//请求开始
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    if (!TextUtils.isEmpty(httpStatus.decodeRSARspMsg)) {//解签成功得到rsp_data
                        httpStatus.obj = gsonFromJson(httpStatus.decodeRSARspMsg, AllQuickOrderRes.class);
                    } else {
                        httpStatus.obj = null;
                    }
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * Sends exactly the same fields as doAllQuickOrder, but to ALL_QUICK_SMS. Its response is also
     * parsed into AllQuickOrderRes, which is why the listener is typed that way.
     */
    @Override
    public void doAllQuickSms(QuickPayRaramModel quickPayRaramModel, final OnDataListener<AllQuickOrderRes> onDataListener) {
        FUPayParamModel orderParams = quickPayRaramModel.fuPayParamModel;
        if (orderParams == null)
            return;
        HttpUri httpUri = HttpUri.ALL_QUICK_SMS;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putContent("mchnt_cd", orderParams.mchntCd)
                .putContent("order_date", orderParams.orderDate)
                .putContent("order_id", orderParams.orderId)
                .putContent("card_no", quickPayRaramModel.cardNo)
                .putContent("mobile_no", quickPayRaramModel.mobile)
                .putContent("user_name", quickPayRaramModel.name)
                .putContent("cert_type", "0")
                .putContent("cert_no", quickPayRaramModel.idNo)
                .putContent("credit_cvndate", LMAppConfig.getFyQuickCvn())
                .putContent("ver", "1.0.0").realPutRootInfo(orderParams.mchntCd, orderParams.orderId);
        HttpUtils.asyncWithUri(LMAppConfig.getAllBaseUrl(), httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {//请求开始
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    if (!TextUtils.isEmpty(httpStatus.decodeRSARspMsg)) {//解签成功得到rsp_data
                        httpStatus.obj = gsonFromJson(httpStatus.decodeRSARspMsg, AllQuickOrderRes.class);
                    } else {
                        httpStatus.obj = null;
                    }
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * Sends the order fields with ins_cd as an empty string, and parses into AllQuickLimitRes with
     * the dialog and null-clearing handling used by the quick-pay calls.
     */
    @Override
    public void doAllQuickLimit(QuickPayRaramModel quickPayRaramModel, final OnDataListener<AllQuickLimitRes> onDataListener) {
        FUPayParamModel orderParams = quickPayRaramModel.fuPayParamModel;
        if (orderParams == null)
            return;
        HttpUri httpUri = HttpUri.ALL_QUICK_LIMIT;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putContent("mchnt_cd", orderParams.mchntCd)
                .putContent("order_date", orderParams.orderDate)
                .putContent("order_id", orderParams.orderId)
                .putContent("ins_cd", "")
                .putContent("ver", "1.0.0")
                .putContent("mchnt_cd", orderParams.mchntCd).realPutRootInfo(orderParams.mchntCd, orderParams.orderId);
        HttpUtils.asyncWithUri(LMAppConfig.getAllBaseUrl(), httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {//请求开始
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    if (!TextUtils.isEmpty(httpStatus.decodeRSARspMsg)) {//解签成功得到rsp_data
                        httpStatus.obj = gsonFromJson(httpStatus.decodeRSARspMsg, AllQuickLimitRes.class);
                    } else {
                        httpStatus.obj = null;
                    }
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * Sends only the order fields, with no card data. Like doAllQuery, it shows no dialog and does
     * not clear obj when the decoded body is empty.
     */
    @Override
    public void doAllInstalList(InstallPayRaramModel installPayRaramModel, final OnDataListener<AllInstalListRes> onDataListener) {
        FUPayParamModel orderParams = installPayRaramModel.fuPayParamModel;
        if (orderParams == null)
            return;
        HttpUri httpUri = HttpUri.ALL_INSTAL_LIST;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putContent("mchnt_cd", orderParams.mchntCd)
                .putContent("order_date", orderParams.orderDate)
                .putContent("order_id", orderParams.orderId)
                .putContent("ver", "1.0.0").realPutRootInfo(orderParams.mchntCd, orderParams.orderId);
        HttpUtils.asyncWithUri(LMAppConfig.getAllBaseUrl(), httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {//请求开始
                super.onHttpStart();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    if (!TextUtils.isEmpty(httpStatus.decodeRSARspMsg)) {//解签成功得到rsp_data
                        httpStatus.obj = gsonFromJson(httpStatus.decodeRSARspMsg, AllInstalListRes.class);
                    }
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * Adds bank_cd from the instalment model, so the bank has to be chosen on that model before
     * this call. Response handling matches doAllInstalList.
     */
    @Override
    public void doAllInstalRate(InstallPayRaramModel installPayRaramModel, final OnDataListener<AllInstalRateRes> onDataListener) {
        FUPayParamModel orderParams = installPayRaramModel.fuPayParamModel;
        if (orderParams == null)
            return;
        HttpUri httpUri = HttpUri.ALL_INSTAL_RATE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putContent("mchnt_cd", orderParams.mchntCd)
                .putContent("order_date", orderParams.orderDate)
                .putContent("order_id", orderParams.orderId)
                .putContent("bank_cd", installPayRaramModel.bank_cd)
                .putContent("ver", "1.0.0").realPutRootInfo(orderParams.mchntCd, orderParams.orderId);
        HttpUtils.asyncWithUri(LMAppConfig.getAllBaseUrl(), httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {//请求开始
                super.onHttpStart();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    if (!TextUtils.isEmpty(httpStatus.decodeRSARspMsg)) {//解签成功得到rsp_data
                        httpStatus.obj = gsonFromJson(httpStatus.decodeRSARspMsg, AllInstalRateRes.class);
                    }
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * instal_num is read from installPayRaramModel.rateListBean without a check, so a rate entry
     * must be set on the model before this call. Card, name, id and mobile come from the same
     * model with cert_type "0".
     */
    @Override
    public void doAllInstalSms(InstallPayRaramModel installPayRaramModel, final OnDataListener<AllInstalSmsRes> onDataListener) {
        FUPayParamModel orderParams = installPayRaramModel.fuPayParamModel;
        if (orderParams == null)
            return;
        HttpUri httpUri = HttpUri.ALL_INSTAL_SMS;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putContent("mchnt_cd", orderParams.mchntCd)
                .putContent("order_date", orderParams.orderDate)
                .putContent("order_id", orderParams.orderId)
                .putContent("card_no", installPayRaramModel.cardNo)
                .putContent("instal_num", installPayRaramModel.rateListBean.instal_num)
                .putContent("user_name", installPayRaramModel.name)
                .putContent("cert_type", "0")
                .putContent("cert_no", installPayRaramModel.idNo)
                .putContent("mobile_no", installPayRaramModel.mobile)
                .putContent("ver", "1.0.0").realPutRootInfo(orderParams.mchntCd, orderParams.orderId);
        HttpUtils.asyncWithUri(LMAppConfig.getAllBaseUrl(), httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {//请求开始
                super.onHttpStart();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    if (!TextUtils.isEmpty(httpStatus.decodeRSARspMsg)) {//解签成功得到rsp_data
                        httpStatus.obj = gsonFromJson(httpStatus.decodeRSARspMsg, AllInstalSmsRes.class);
                    }
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * Returns null instead of throwing when the text isn't valid JSON for the class. For example,
     * "abc" parsed into a model class raises JsonSyntaxException and yields null. Other exceptions
     * from Gson are not caught here and reach the HTTP callback.
     */
    private <T> T gsonFromJson(String response, Class<T> clazz) {
        T t = null;
        try {
            t = gson.fromJson(response, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }
}
