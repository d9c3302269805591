/*
 * Article data that can be passed between Android components as a Parcelable. The Parcel
 * constructor reads the five strings back in exactly the order that writeToParcel writes them.
 */
package com.selvivik.antique.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An article (discover / tutorial). content is HTML.
 */
public class DiscoverModel implements Parcelable {
    private String title;
    private String shortContent;
    private String content;
    private String smallHashKey;
    private String primeHashKey;

    public DiscoverModel() {
    }

    /**
     * Reordering a field here, or in writeToParcel, without changing the other moves every
     * following value into the wrong field.
     */
    protected DiscoverModel(Parcel in) {
        title = in.readString();
        shortContent = in.readString();
        content = in.readString();
        smallHashKey = in.readString();
        primeHashKey = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so absent fields come back from a round trip as null.
        dest.writeString(title);
        dest.writeString(shortContent);
        dest.writeString(content);
        dest.writeString(smallHashKey);
        dest.writeString(primeHashKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when it reads the parcel.
     */
    public static final Creator<DiscoverModel> CREATOR = new Creator<DiscoverModel>() {
        @Override
        public DiscoverModel createFromParcel(Parcel in) {
            return new DiscoverModel(in);
        }

        @Override
        public DiscoverModel[] newArray(int size) {
            return new DiscoverModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getShortContent() {
        return shortContent;
    }

    public String getContent() {
        return content;
    }

    public String getSmallHashKey() {
        return smallHashKey;
    }

    public String getPrimeHashKey() {
        return primeHashKey;
    }
}
