/*
 * Holds the resultList of orders from a paged answer; null when never filled.
 */
package com.selvivik.antique.response;

import com.selvivik.antique.model.Order;

import java.util.List;

public class OrderResponse {
    private List<Order> resultList;

    public List<Order> getResultList() {
        return resultList;
    }
}
