/*
 * One row of the shopping cart: which goods, how many, the original price and a selection flag. It
 * only stores values through getters and setters; no totals are computed here.
 */
package com.selvivik.antique.model;

import java.math.BigDecimal;

/**
 * A cart row; hasChoosed is the local selection flag.
 */
public class ShoppingCartModel {
    private int goodsId;
    private int goodsCount;
    /**
     * BigDecimal keeps the price as an exact decimal.
     */
    private BigDecimal originalPrice;
    private GoodsModel goods;
    /**
     * Kept on the object itself, so it lasts only as long as this instance does.
     */
    private boolean hasChoosed;

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public GoodsModel getGoods() {
        return goods;
    }

    public boolean isHasChoosed() {
        return hasChoosed;
    }

    public void setHasChoosed(boolean hasChoosed) {
        this.hasChoosed = hasChoosed;
    }
}
