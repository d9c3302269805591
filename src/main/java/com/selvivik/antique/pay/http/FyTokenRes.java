/*
 * Plain holder of four public string fields describing an order token.
 */
package com.selvivik.antique.pay.http;

public class FyTokenRes {
    public String order_token;
    public String mchnt_cd;
    public String order_date;
    public String order_id;
}
