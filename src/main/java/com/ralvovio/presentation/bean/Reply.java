package com.ralvovio.presentation.bean;

import java.util.Date;

/**
 * One message of a ticket.
 */
public final class Reply {
    public String id;
    public String content;
    public Date createDate;
}
