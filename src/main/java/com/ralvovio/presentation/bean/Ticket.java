/*
 * Plain ticket record filled through public fields or setters; status is the two-value State, and
 * replies holds the messages in the order given, or null when none were set.
 */
package com.ralvovio.presentation.bean;

import java.util.Date;
import java.util.List;

/**
 * A support ticket and its messages.
 */
public final class Ticket {
    public String id;
    public String title;
    public String content;
    public State status;
    public Date createDate;
    public List<Reply> replies;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStatus(State status) {
        this.status = status;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }

    /**
     * Two states only, so code switching on a ticket's status needs just these cases.
     */
    public enum State {
        Open,
        Closed
    }
}
