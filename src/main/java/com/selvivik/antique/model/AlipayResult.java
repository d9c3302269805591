package com.selvivik.antique.model;

/**
 * Alipay order string the server signs for a payment.
 */
public class AlipayResult {
    private String aliResult;

    public String getAliResult() {
        return aliResult;
    }
}
