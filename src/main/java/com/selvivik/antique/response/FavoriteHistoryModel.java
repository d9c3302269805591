/*
 * Carries a history count and a favorite count as nullable Integer values through plain getters
 * and setters, so a count that was never set reads as null rather than zero.
 */
package com.selvivik.antique.response;

public class FavoriteHistoryModel {
    private Integer historyCount;

    private Integer favoriteCount;

    public Integer getHistoryCount() {
        return historyCount;
    }

    public void setHistoryCount(Integer historyCount) {
        this.historyCount = historyCount;
    }

    public Integer getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(Integer favoriteCount) {
        this.favoriteCount = favoriteCount;
    }
}
