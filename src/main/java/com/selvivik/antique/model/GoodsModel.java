/*
 * Goods data that can cross Android component boundaries as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the nine fields in the same order, each with a matching pair of
 * write and read calls.
 */
package com.selvivik.antique.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * A goods item. goodsHashList is JSON array text of image keys, remark is HTML, favorite may be null.
 */
public class GoodsModel implements Parcelable {
    private int id;
    private String goodsName;
    private String goodsHashList;
    private BigDecimal currentPrice;
    /**
     * Boxed so that a missing flag stays distinct from false.
     */
    private Boolean favorite;
    private int goodsTotal;
    private int buyTotal;
    private int recommendType;
    private String remark;

    public GoodsModel() {
    }

    protected GoodsModel(Parcel in) {
        id = in.readInt();
        goodsName = in.readString();
        goodsHashList = in.readString();
        // BigDecimal goes through Java serialization because Parcel has no direct call for it. A
        // null price reads back as null.
        currentPrice = (BigDecimal) in.readSerializable();
        // readValue pairs with writeValue, which records a type marker, so null, true and false
        // all survive the round trip. A plain int would lose the null.
        favorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The int counters have no null state and read back as 0 when they were never set.
        goodsTotal = in.readInt();
        buyTotal = in.readInt();
        recommendType = in.readInt();
        remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(goodsName);
        dest.writeString(goodsHashList);
        dest.writeSerializable(currentPrice);
        dest.writeValue(favorite);
        dest.writeInt(goodsTotal);
        dest.writeInt(buyTotal);
        dest.writeInt(recommendType);
        dest.writeString(remark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR lets Android rebuild single instances and arrays from a parcel.
     */
    public static final Creator<GoodsModel> CREATOR = new Creator<GoodsModel>() {
        @Override
        public GoodsModel createFromParcel(Parcel in) {
            return new GoodsModel(in);
        }

        @Override
        public GoodsModel[] newArray(int size) {
            return new GoodsModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsHashList() {
        return goodsHashList;
    }

    public BigDecimal getCurrentPrice() {
        return currentPrice;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public int getGoodsTotal() {
        return goodsTotal;
    }

    public int getBuyTotal() {
        return buyTotal;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public String getRemark() {
        return remark;
    }
}
