/*
 * Holds the resultList of income records from a paged answer; null when never filled.
 */
package com.selvivik.antique.response;

import com.selvivik.antique.model.IncomeModel;

import java.util.List;

public class IncomeResponse {
    private List<IncomeModel> resultList;

    public List<IncomeModel> getResultList() {
        return resultList;
    }
}
