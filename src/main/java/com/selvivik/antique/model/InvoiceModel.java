/*
 * Invoice form data that can be edited through setters and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the five strings in one fixed order. A
 * new field must therefore be added at the same position in both.
 */
package com.selvivik.antique.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Invoice details; also kept as JSON text in Member.invoiceInfo and Order.invoiceInfo.
 */
public class InvoiceModel implements Parcelable {
    private String invoiceType;
    private String headType;
    private String head;
    private String dutyParagraph;
    private String invoiceContent;

    public InvoiceModel() {
    }

    /**
     * The order here must mirror writeToParcel exactly, or values end up in the wrong fields.
     */
    protected InvoiceModel(Parcel in) {
        invoiceType = in.readString();
        headType = in.readString();
        head = in.readString();
        dutyParagraph = in.readString();
        invoiceContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unfilled fields come back as null rather than as empty
        // text.
        dest.writeString(invoiceType);
        dest.writeString(headType);
        dest.writeString(head);
        dest.writeString(dutyParagraph);
        dest.writeString(invoiceContent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Creator<InvoiceModel> CREATOR = new Creator<InvoiceModel>() {
        @Override
        public InvoiceModel createFromParcel(Parcel in) {
            return new InvoiceModel(in);
        }

        @Override
        public InvoiceModel[] newArray(int size) {
            return new InvoiceModel[size];
        }
    };

    /**
     * The setters do no validation; any string, including null, is stored as given.
     */
    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getHeadType() {
        return headType;
    }

    public void setHeadType(String headType) {
        this.headType = headType;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public void setDutyParagraph(String dutyParagraph) {
        this.dutyParagraph = dutyParagraph;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }
}
