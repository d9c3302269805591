/*
 * Holds the resultList of integral records from a paged answer; null when never filled.
 */
package com.selvivik.antique.response;

import com.selvivik.antique.model.MyIntegralModel;

import java.util.List;

public class MyIntegralResponse {
    private List<MyIntegralModel> resultList;

    public List<MyIntegralModel> getResultList() {
        return resultList;
    }
}
