/*
 * Holds the resultList of asset records from a paged answer; null when never filled.
 */
package com.selvivik.antique.response;

import com.selvivik.antique.model.MyAssetsModel;

import java.util.List;

public class AssetsResponse {
    private List<MyAssetsModel> resultList;

    public List<MyAssetsModel> getResultList() {
        return resultList;
    }
}
