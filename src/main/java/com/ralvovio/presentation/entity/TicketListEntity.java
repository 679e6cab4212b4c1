/*
 * Converts the panel's ticket list into Ticket beans in order, and gives an empty list when data
 * is null.
 */
package com.ralvovio.presentation.entity;

import com.ralvovio.presentation.bean.Ticket;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The panel's answer listing the user's tickets.
 */
public final class TicketListEntity {
    public List<ReplyEntity> data;

    public List<Ticket> tickets() {
        List<Ticket> tickets = new ArrayList<>();
        if (data != null) {
            for (ReplyEntity entity : data) {
                Ticket ticket = new Ticket();
                ticket.setId(entity.id);
                ticket.setTitle(entity.title);
                ticket.setContent(entity.content);
                // Only 0 maps to Closed; any other status, including unknown ones, reads as Open.
                ticket.setStatus(entity.status == 0 ? Ticket.State.Closed : Ticket.State.Open);
                // Epoch seconds become milliseconds; a null datetime becomes the epoch start.
                ticket.setCreateDate(new Date(1000 * (entity.datetime == null ? 0L : entity.datetime)));
                tickets.add(ticket);
            }
        }
        return tickets;
    }
}
