/*
 * Exhibition hall data with getters only. Dates and key lists are kept as raw strings and are not
 * parsed here.
 */
package com.selvivik.antique.model;

/**
 * An exhibition hall. The key lists are JSON array text.
 */
public class ExhibitionModel {
    private int id;
    private String name;
    private String classification;
    private String address;
    private String hashKeyMain;
    private String description;
    /**
     * Kept as text; this class does no date parsing.
     */
    private String showDateTimeEnd;
    /**
     * id and showDays default to 0 when never set, and the getters of unset strings return null.
     */
    private int showDays;
    private String smallHashKeyList;
    private String prouductHashKeyList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getClassification() {
        return classification;
    }

    public String getAddress() {
        return address;
    }

    public String getHashKeyMain() {
        return hashKeyMain;
    }

    public String getDescription() {
        return description;
    }

    public String getShowDateTimeEnd() {
        return showDateTimeEnd;
    }

    public int getShowDays() {
        return showDays;
    }

    public String getSmallHashKeyList() {
        return smallHashKeyList;
    }

    public String getProuductHashKeyList() {
        return prouductHashKeyList;
    }
}
