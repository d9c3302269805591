/*
 * A write-only query object for paged lists: fields are set one by one and have no getters.
 */
package com.selvivik.antique.model;

import java.util.Map;

/**
 * Paged list query.
 */
public class PageFilter {
    /**
     * The map is stored as passed, not copied, so later changes to it show through.
     */
    private Map<String, Object> params;
    private String orderType;
    private int pageNum;
    private int pageSize;
    private String sortField;

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }
}
