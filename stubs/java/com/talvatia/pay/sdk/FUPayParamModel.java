// Stand-in for the bank aggregate pay SDK (not served here): FUPayParamModel, the order the app hands to the SDK.
package com.talvatia.pay.sdk;

public class FUPayParamModel {
    public String mchntCd;
    public String orderDate;
    public long orderAmt;
    public String orderId;
    public String pageNotifyUrl;
    public String backNotifyUrl;
    public String goodsName;
    public String goodsDetail;
    public String feeType;
    public String orderTmStart;
    public String orderTmEnd;
    public String app_id;
    public String appScheme;
    public String order_token;
}
