/*
 * Request body holding the order total, the order type and the chosen cart rows; it has setters
 * and no getters.
 */
package com.selvivik.antique.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * Request to place an order from the chosen cart rows.
 */
public class PlaceOrderModel {
    /**
     * BigDecimal keeps the total as an exact decimal, free of binary floating-point rounding.
     */
    private BigDecimal orderAmount;
    private int orderType;
    private List<ShoppingCartModel> shoppingCartList;

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setShoppingCartList(List<ShoppingCartModel> shoppingCartList) {
        this.shoppingCartList = shoppingCartList;
    }
}
