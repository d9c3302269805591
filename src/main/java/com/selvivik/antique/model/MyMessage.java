/*
 * A message record whose server fields are read-only; the expanded flag is the only field that can
 * be changed.
 */
package com.selvivik.antique.model;

/**
 * A member message; open is the local expanded state.
 */
public class MyMessage {
    private long id;
    private String title;
    private String content;
    private String createTime;
    /**
     * Boxed Integer, so an unknown read state is null and callers must check for null before
     * unboxing.
     */
    private Integer haveBeenRead;
    private boolean open;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getHaveBeenRead() {
        return haveBeenRead;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
