/*
 * Declares the calls an aggregated payment gateway client makes: placing, querying and paying an
 * order, the quick-pay steps from card BIN lookup and binding to order, SMS and limit, and the
 * instalment bank list, rate and SMS. Every method returns void and hands its outcome to an
 * OnDataListener whose type parameter names the response model carried in the HttpStatus. Each
 * HttpUri entry has a method of matching name here.
 */
package com.talvatia.pay.http;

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
import com.talvatia.pay.lib.installpay.InstallPayRaramModel;
import com.talvatia.pay.lib.quickpay.QuickPayRaramModel;
import com.talvatia.pay.pay.BaseFUPay;
import com.talvatia.pay.sdk.FUPayParamModel;

/**
 * 描 述：聚合支付网关的请求接口
 */
public interface DataInterface {

    /**
     * Unlike the rest, takes a full URL and a raw order message, and its listener carries no type
     * parameter.
     */
    void getCmbWebUrl(String url, String orderMsg, OnDataListener onDataListener);

    void doAllOrder(FUPayParamModel orderParams, OnDataListener<AllOrderRes> onDataListener);

    void doAllQuery(FUPayParamModel orderParams, OnDataListener<AllQueryRes> onDataListener);

    /**
     * The only method taking the pay object plus both the quick-pay and the instalment parameter
     * models.
     */
    void doAllPay(BaseFUPay fuPay, FUPayParamModel orderParams, QuickPayRaramModel quickPayRaramModel, InstallPayRaramModel installPayRaramModel, OnDataListener<AllPayRes> onDataListener);

    void doAllQuickBin(QuickPayRaramModel quickPayRaramModel, OnDataListener<AllQuickBinRes> onDataListener);

    void doAllQuickBind(QuickPayRaramModel quickPayRaramModel, OnDataListener<AllQuickBindRes> onDataListener);

    void doAllQuickOrder(QuickPayRaramModel quickPayRaramModel, OnDataListener<AllQuickOrderRes> onDataListener);

    /**
     * Its listener is typed with AllQuickOrderRes, the same model as doAllQuickOrder.
     */
    void doAllQuickSms(QuickPayRaramModel quickPayRaramModel, OnDataListener<AllQuickOrderRes> onDataListener);

    void doAllQuickLimit(QuickPayRaramModel quickPayRaramModel, OnDataListener<AllQuickLimitRes> onDataListener);

    void doAllInstalList(InstallPayRaramModel installPayRaramModel, OnDataListener<AllInstalListRes> onDataListener);

    void doAllInstalRate(InstallPayRaramModel installPayRaramModel, OnDataListener<AllInstalRateRes> onDataListener);

    void doAllInstalSms(InstallPayRaramModel installPayRaramModel, OnDataListener<AllInstalSmsRes> onDataListener);
}
