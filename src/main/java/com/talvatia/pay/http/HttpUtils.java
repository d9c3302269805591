/*
 * Builds gateway parameters and sends them: getHttpParams starts each parameter set with
 * LMAppConfig.appSn, and asyncWithUri joins a base URL with an HttpUri path and posts
 * asynchronously through HttpManager.
 */
package com.talvatia.pay.http;

import com.talvatia.pay.LMAppConfig;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpCallback;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpManager;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpParams;

/**
 * 描 述：网关请求参数与发送
 */
public class HttpUtils {

    // A fresh request carrying the device serial every request sends.
    public static HttpParams getHttpParams() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("app_sn", LMAppConfig.appSn);
        return httpParams;
    }

    public static void asyncWithUri(String baseUrl, HttpUri uri, HttpParams params, HttpCallback callback) {
        // onHttpStart runs on the caller's thread before the post is handed to HttpManager.
        callback.onHttpStart();
        // Plain concatenation, so the base must end in a slash: a base ending in /api/ plus
        // all/order gives /api/all/order.
        HttpManager.getInstance().fyPostAsync(baseUrl + uri.path, params, callback);
    }
}
