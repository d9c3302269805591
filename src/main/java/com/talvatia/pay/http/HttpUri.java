package com.talvatia.pay.http;

/**
 * 描 述：聚合支付网关的接口路径（相对 LMAppConfig.getAllBaseUrl()）
 */
public enum HttpUri {
    ALL_ORDER("all/order"),//下单
    ALL_QUERY("all/query"),//查询订单
    ALL_PAY("all/pay"),//支付
    ALL_QUICK_BIN("all/quick/bin"),//卡 BIN
    ALL_QUICK_BIND("all/quick/bind"),//绑卡
    ALL_QUICK_ORDER("all/quick/order"),//快捷下单
    ALL_QUICK_SMS("all/quick/sms"),//快捷短信
    ALL_QUICK_LIMIT("all/quick/limit"),//快捷限额
    ALL_INSTAL_LIST("all/instal/list"),//分期银行列表
    ALL_INSTAL_RATE("all/instal/rate"),//分期费率
    ALL_INSTAL_SMS("all/instal/sms");//分期短信

    public final String path;

    HttpUri(String path) {
        this.path = path;
    }
}
