/*
 * Holds the resultList of exhibition records from a paged answer; null when never filled.
 */
package com.selvivik.antique.response;

import com.selvivik.antique.model.ExhibitionModel;

import java.util.List;

public class ExhibitionResponse {
    private List<ExhibitionModel> resultList;

    public List<ExhibitionModel> getResultList() {
        return resultList;
    }
}
