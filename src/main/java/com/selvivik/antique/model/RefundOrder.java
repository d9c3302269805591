/*
 * Request body naming the order to refund by its number and carrying the reason text; setters
 * only.
 */
package com.selvivik.antique.model;

/**
 * Refund request.
 */
public class RefundOrder {
    private String orderNumber;
    private String efundReason;

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setEfundReason(String efundReason) {
        this.efundReason = efundReason;
    }
}
