package com.selvivik.antique.model;

import java.math.BigDecimal;

/**
 * A goods line of an order; goodsHashList is JSON array text.
 */
public class OrderGoodsModel {
    private String goodsName;
    private int count;
    private BigDecimal price;
    private String goodsHashList;

    public String getGoodsName() {
        return goodsName;
    }

    public int getCount() {
        return count;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getGoodsHashList() {
        return goodsHashList;
    }
}
