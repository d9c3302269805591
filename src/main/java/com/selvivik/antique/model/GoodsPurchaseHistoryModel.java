/*
 * A read-only record of one purchase: its time as text, the buyer's nickname and an avatar key,
 * with no setters.
 */
package com.selvivik.antique.model;

/**
 * A recent purchase of a goods item.
 */
public class GoodsPurchaseHistoryModel {
    private String createTime;
    private String nickName;
    private String headPortraitHash;

    public String getCreateTime() {
        return createTime;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPortraitHash() {
        return headPortraitHash;
    }
}
