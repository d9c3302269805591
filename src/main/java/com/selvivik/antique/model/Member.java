/*
 * Profile data of the current member. The avatar key, nickname, sex and invoice text can be
 * changed through setters, while the telephone can only be read.
 */
package com.selvivik.antique.model;

/**
 * The logged-in member. invoiceInfo holds an InvoiceModel as JSON text.
 */
public class Member {
    private String headPortraitHash;
    private String nickName;
    private String sex;
    private String telephone;
    /**
     * Kept as raw text; this class stores and returns it unchanged.
     */
    private String invoiceInfo;

    public String getHeadPortraitHash() {
        return headPortraitHash;
    }

    public void setHeadPortraitHash(String headPortraitHash) {
        this.headPortraitHash = headPortraitHash;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(String invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }
}
