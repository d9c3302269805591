package com.selvivik.antique.model;

/**
 * A home banner image.
 */
public class MainTopImageModel {
    private String hashKey;

    public String getHashKey() {
        return hashKey;
    }
}
