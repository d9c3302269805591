package com.selvivik.antique.model;

/**
 * Refund progress. status: 0 pending, 1 approved, 2 rejected.
 */
public class RefundPlanModel {
    private int status;
    private String rejectReason;

    public int getStatus() {
        return status;
    }

    public String getRejectReason() {
        return rejectReason;
    }
}
