package com.ralvovio.presentation.entity;

/**
 * The panel's answer about its notice; data is null when there is none.
 */
public final class NoticeEntity {
    public Notice data;

    public Notice getData() {
        return data;
    }
}
