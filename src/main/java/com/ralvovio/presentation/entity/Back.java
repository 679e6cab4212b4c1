package com.ralvovio.presentation.entity;

/**
 * One payback from an invited user; datetime is in epoch seconds.
 */
public final class Back {
    public String id;
    public String total;
    public String user_id;
    public String ref_get;
    public Long datetime;

    public String getId() {
        return id;
    }

    public String getTotal() {
        return total;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getRef_get() {
        return ref_get;
    }

    public Long getDatetime() {
        return datetime;
    }
}
