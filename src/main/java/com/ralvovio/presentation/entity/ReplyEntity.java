package com.ralvovio.presentation.entity;

/**
 * A ticket, or one message of it, as the panel lists it; datetime is in epoch seconds and status
 * 0 means closed.
 */
public final class ReplyEntity {
    public String id;
    public String title;
    public String content;
    public int status;
    public Long datetime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public Long getDatetime() {
        return datetime;
    }
}
