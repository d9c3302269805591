// Stand-in for the bank aggregate pay SDK (not served here): HttpCallback, a gateway call's callback.
package com.talvatia.pay.lib.httplibrary.okhttp;

public abstract class HttpCallback {

    public void onHttpStart() {
    }

    public abstract void onResponse(HttpStatus httpStatus);
}
