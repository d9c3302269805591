// Stand-in for the bank aggregate pay SDK (not served here): AllPayRes, the gateway's pay reply (Gson target).
package com.talvatia.pay.http.model;

public class AllPayRes {
    public String resp_code;
    public String resp_desc;
}
