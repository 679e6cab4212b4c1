/*
 * Holds one notice as the panel sends it; the date stays a string and is not parsed here.
 */
package com.ralvovio.presentation.entity;

/**
 * The panel's current notice.
 */
public final class Notice {
    public String id;
    public String date;
    public String content;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }
}
