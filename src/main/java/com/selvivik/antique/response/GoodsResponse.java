/*
 * Holds the resultList of goods records from a paged answer; null when never filled.
 */
package com.selvivik.antique.response;

import com.selvivik.antique.model.GoodsModel;

import java.util.List;

public class GoodsResponse {
    private List<GoodsModel> resultList;

    public List<GoodsModel> getResultList() {
        return resultList;
    }
}
