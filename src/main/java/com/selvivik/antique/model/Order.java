/*
 * An order that is both read and prepared for submission. Status, amounts, goods and logistics
 * have getters only. Address, remark, invoice and pay type have setters only, and postage has
 * both.
 */
package com.selvivik.antique.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * An order. status: 0 unpaid, 1 to ship, 2 shipped, 3 done, 4 cancelled. logisticsInfo is JSON text with com and num.
 */
public class Order {
    private String orderNumber;
    /**
     * An unset status reads as 0, which is the same value as unpaid.
     */
    private int status;
    private int entrustStatus;
    private BigDecimal orderAmount;
    private BigDecimal postage;
    /**
     * practicalAmount is stored separately from orderAmount and postage; no sum is computed here.
     */
    private BigDecimal practicalAmount;
    private String createTime;
    /**
     * Returned as raw JSON text; no parsing happens here.
     */
    private String logisticsInfo;
    private List<OrderGoodsModel> orderGoodsList;
    private String shippingAddressInfo;
    private String remark;
    private String invoiceInfo;
    private String payType;

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getStatus() {
        return status;
    }

    public int getEntrustStatus() {
        return entrustStatus;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public BigDecimal getPostage() {
        return postage;
    }

    /**
     * Postage is the only field with both a getter and a setter, so callers can replace it after
     * loading.
     */
    public void setPostage(BigDecimal postage) {
        this.postage = postage;
    }

    public BigDecimal getPracticalAmount() {
        return practicalAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLogisticsInfo() {
        return logisticsInfo;
    }

    public List<OrderGoodsModel> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setShippingAddressInfo(String shippingAddressInfo) {
        this.shippingAddressInfo = shippingAddressInfo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setInvoiceInfo(String invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
