package com.ralvovio.presentation.bean;

/**
 * A new ticket, or a reply to the ticket with the id.
 */
public final class TicketEditor {
    public String id;
    public String title;
    public String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
