/*
 * Request body naming the payment type and the BigDecimal amount to add; it has setters only.
 */
package com.selvivik.antique.model;

import java.math.BigDecimal;

/**
 * Wallet recharge request.
 */
public class RechargeOrder {
    private String payType;
    private BigDecimal amount;

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
