package com.selvivik.antique.model;

/**
 * One tracking step of a shipment.
 */
public class LogisticsModel {
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
