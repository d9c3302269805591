/*
 * Holds the resultList of discover items from a paged answer; null when never filled.
 */
package com.selvivik.antique.response;

import com.selvivik.antique.model.DiscoverModel;

import java.util.List;

public class DiscoverResponse {
    private List<DiscoverModel> resultList;

    public List<DiscoverModel> getResultList() {
        return resultList;
    }
}
