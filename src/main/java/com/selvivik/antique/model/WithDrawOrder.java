/*
 * Request body naming the withdrawal type and the BigDecimal amount to take out; it has setters
 * only.
 */
package com.selvivik.antique.model;

import java.math.BigDecimal;

/**
 * Withdrawal request.
 */
public class WithDrawOrder {
    private String withdrawType;
    private BigDecimal amount;

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
