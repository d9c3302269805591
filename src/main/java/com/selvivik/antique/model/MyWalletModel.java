/*
 * A read-only wallet summary with three exact decimal amounts, any of which is null when not set.
 */
package com.selvivik.antique.model;

import java.math.BigDecimal;

/**
 * Wallet balance and today's income and expense.
 */
public class MyWalletModel {
    private BigDecimal balanceAmount;
    private BigDecimal incomeAmount;
    private BigDecimal expenseAmount;

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public BigDecimal getExpenseAmount() {
        return expenseAmount;
    }
}
