package com.selvivik.antique.model;

/**
 * A locally shown product with a drawable image.
 */
public class MainProductModel {
    private String productName;
    private String price;
    private int imageId;

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public int getImageId() {
        return imageId;
    }
}
