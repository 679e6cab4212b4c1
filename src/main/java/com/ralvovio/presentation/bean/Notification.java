/*
 * Plain notice record: public fields for id, title, text and time, with setters for some and
 * getters for the shown parts; time stays a string as received.
 */
package com.ralvovio.presentation.bean;

/**
 * A notice from the panel.
 */
public final class Notification {
    public String id;
    public String title;
    public String content;
    public String time;

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
