// Replacement for the Qiniu SDK's ResponseInfo: the answer of an upload to the shop server's upload host.
package com.qiniu.android.http;

public class ResponseInfo {

    // HTTP status, or -1 when the file could not be read or the request failed.
    public final int statusCode;

    public ResponseInfo(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isOK() {
        return statusCode == 200;
    }

    @Override
    public String toString() {
        return "statusCode:" + statusCode;
    }
}
