package com.ralvovio;

import com.ralvovio.presentation.bean.Notification;

/**
 * Keeps the latest notification the panel sent, for the screens to show.
 */
public final class NotificationCenter {
    private static final NotificationCenter INSTANCE = new NotificationCenter();

    private Notification latest;

    private NotificationCenter() {
    }

    public static NotificationCenter getInstance() {
        return INSTANCE;
    }

    public void post(Notification notification) {
        latest = notification;
    }

    public Notification getLatest() {
        return latest;
    }
}
