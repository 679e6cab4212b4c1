/*
 * Converts the panel's nested reply list into Reply beans, keeping their order.
 */
package com.ralvovio.presentation.entity;

import com.ralvovio.presentation.bean.Reply;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The panel's answer listing a ticket's messages, the opening one first.
 */
public final class ReplyListEntity {
    public Data data;

    public Data getData() {
        return data;
    }

    public List<Reply> replies() {
        List<Reply> replies = new ArrayList<>();
        // A missing outer data or inner list yields an empty list, never null.
        if (data != null && data.data != null) {
            for (ReplyEntity entity : data.data) {
                Reply reply = new Reply();
                reply.id = entity.id;
                reply.content = entity.content;
                // Seconds times 1000 gives the milliseconds Date expects, in long arithmetic, so
                // 1600000000 becomes 1600000000000; a null datetime becomes the epoch start.
                reply.createDate = new Date(1000 * (entity.datetime == null ? 0L : entity.datetime));
                replies.add(reply);
            }
        }
        return replies;
    }

    public static final class Data {
        public List<ReplyEntity> data;

        public List<ReplyEntity> getData() {
            return data;
        }
    }
}
