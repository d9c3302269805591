// Stand-in for the bank aggregate pay SDK (not served here): HttpStatus, a gateway answer.
package com.talvatia.pay.lib.httplibrary.okhttp;

public class HttpStatus {
    public boolean success;
    public String code;
    public String msg;
    public Object obj;
    public String decodeRSARspMsg;
    // The raw reply; none without a network.
    public String response;
}
