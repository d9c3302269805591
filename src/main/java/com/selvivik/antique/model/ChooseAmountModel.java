package com.selvivik.antique.model;

import java.math.BigDecimal;

/**
 * A preset recharge amount; choose marks the picked one (local only).
 */
public class ChooseAmountModel {
    private BigDecimal amount;
    private boolean choose;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
