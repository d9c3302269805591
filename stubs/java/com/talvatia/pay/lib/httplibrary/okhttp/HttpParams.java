// Stand-in for the bank aggregate pay SDK (not served here): HttpParams, a gateway request's fields.
package com.talvatia.pay.lib.httplibrary.okhttp;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams {

    // Root fields of the request, and the business content under them.
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Object> content = new LinkedHashMap<>();
    public String tag;
    public boolean enableSign = true;
    public PlatformType platformType = PlatformType.DEFAULT;

    public void put(String key, String value) {
        params.put(key, value);
    }

    public HttpParams putContent(String key, Object value) {
        content.put(key, value);
        return this;
    }

    public void realPutRootInfo(String mchntCd, String orderId) {
        params.put("mchnt_cd", mchntCd);
        params.put("order_id", orderId);
    }
}
