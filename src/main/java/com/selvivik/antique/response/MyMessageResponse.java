/*
 * Holds the resultList of messages from a paged answer; null when never filled.
 */
package com.selvivik.antique.response;

import com.selvivik.antique.model.MyMessage;

import java.util.List;

public class MyMessageResponse {
    private List<MyMessage> resultList;

    public List<MyMessage> getResultList() {
        return resultList;
    }
}
