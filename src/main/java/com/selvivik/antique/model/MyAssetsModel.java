/*
 * A read-only asset record: its order number, the hall it is leased to, its amount, the two status
 * codes and its goods lines.
 */
package com.selvivik.antique.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * A leased work (asset). settlementStatus: 0 not settled, 1 settled; repurchaseStatus: 0 none, 1 bought back.
 */
public class MyAssetsModel {
    private String orderNumber;
    private int exhibitionCenterId;
    private BigDecimal orderAmount;
    /**
     * These are plain ints, so an unset status reads as 0, which is the same value as not settled
     * or not bought back.
     */
    private int settlementStatus;
    private int repurchaseStatus;
    /**
     * The getter returns this list itself, so callers share it and may receive null.
     */
    private List<OrderGoodsModel> orderGoodsList;

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getExhibitionCenterId() {
        return exhibitionCenterId;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public int getSettlementStatus() {
        return settlementStatus;
    }

    public int getRepurchaseStatus() {
        return repurchaseStatus;
    }

    public List<OrderGoodsModel> getOrderGoodsList() {
        return orderGoodsList;
    }
}
