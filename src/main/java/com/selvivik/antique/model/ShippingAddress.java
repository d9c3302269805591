/*
 * Holds one address, or one area of the area picker, and travels between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor write and read the seven fields in one
 * fixed order, and CREATOR is what the framework calls to rebuild instances. The setters fill in
 * an address before it is sent, and setSort changes whether it is the default.
 */
package com.selvivik.antique.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shipping address, also used for the areas of the area picker (name, areaCode).
 * sort 1 marks the default address, 2 the others.
 */
public class ShippingAddress implements Parcelable {
    /**
     * Boxed Integer, so it may be null; writeValue and readValue carry that null through a Parcel,
     * which writeInt could not.
     */
    private Integer id;
    private String name;
    private String telephone;
    private String mergerName;
    private String address;
    private long areaCode;
    private int sort;

    public ShippingAddress() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding, dropping or moving a field on one
     * side only shifts every later read and corrupts the object.
     */
    protected ShippingAddress(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        telephone = in.readString();
        mergerName = in.readString();
        address = in.readString();
        areaCode = in.readLong();
        sort = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(telephone);
        dest.writeString(mergerName);
        dest.writeString(address);
        dest.writeLong(areaCode);
        dest.writeInt(sort);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The framework uses this to rebuild an instance from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<ShippingAddress> CREATOR = new Creator<ShippingAddress>() {
        @Override
        public ShippingAddress createFromParcel(Parcel in) {
            return new ShippingAddress(in);
        }

        @Override
        public ShippingAddress[] newArray(int size) {
            return new ShippingAddress[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getMergerName() {
        return mergerName;
    }

    public String getAddress() {
        return address;
    }

    public long getAreaCode() {
        return areaCode;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setMergerName(String mergerName) {
        this.mergerName = mergerName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaCode(long areaCode) {
        this.areaCode = areaCode;
    }
}
