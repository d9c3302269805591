/*
 * A read-only income entry that pairs a time string with an exact decimal amount.
 */
package com.selvivik.antique.model;

import java.math.BigDecimal;

/**
 * A wallet income record.
 */
public class IncomeModel {
    private String createTime;
    private BigDecimal amount;

    public String getCreateTime() {
        return createTime;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
