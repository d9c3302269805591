/*
 * A read-only points entry: a description, a time string and the score as an int, with no setters.
 */
package com.selvivik.antique.model;

/**
 * A points record.
 */
public class MyIntegralModel {
    private String description;
    private String createTime;
    private int scoreValue;

    public String getDescription() {
        return description;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getScoreValue() {
        return scoreValue;
    }
}
