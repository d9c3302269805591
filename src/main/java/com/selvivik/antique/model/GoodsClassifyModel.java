/*
 * Category data whose only changeable part is the selection flag, which callers toggle through
 * setChoosed.
 */
package com.selvivik.antique.model;

/**
 * A goods category; choosed is the local selection flag.
 */
public class GoodsClassifyModel {
    private int id;
    private String classifyName;
    private String iconHash;
    /**
     * Starts as false for each new instance.
     */
    private boolean choosed;

    public int getId() {
        return id;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getIconHash() {
        return iconHash;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
