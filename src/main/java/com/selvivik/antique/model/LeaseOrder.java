package com.selvivik.antique.model;

/**
 * Request to lease a bought work to an exhibition hall.
 */
public class LeaseOrder {
    private int exhibitionCenterId;
    private String orderNumber;

    public void setExhibitionCenterId(int exhibitionCenterId) {
        this.exhibitionCenterId = exhibitionCenterId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
