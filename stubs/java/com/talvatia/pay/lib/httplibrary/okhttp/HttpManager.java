// Stand-in for the bank aggregate pay SDK (not served here): HttpManager, its gateway client. No network: every call is answered unpaid.
package com.talvatia.pay.lib.httplibrary.okhttp;

import android.os.Handler;
import android.os.Looper;

public class HttpManager {

    private static final HttpManager instance = new HttpManager();
    // The last request the gateway received.
    public String lastUrl;
    public HttpParams lastParams;

    public static HttpManager getInstance() {
        return instance;
    }

    public void fyPostAsync(String url, HttpParams params, final HttpCallback callback) {
        lastUrl = url;
        lastParams = params;
        final HttpStatus status = new HttpStatus();
        status.success = false;
        status.code = "9999";
        status.msg = "未支付";
        new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(status));
    }
}
