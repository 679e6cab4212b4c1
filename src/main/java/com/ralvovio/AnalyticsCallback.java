package com.ralvovio;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.OooO00o;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Objects;

/**
 * Event that passes the stored listener and event name on when invoked.
 */
public final class AnalyticsCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final String eventName;

    public AnalyticsCallback(AnalyticsListener.EventTime listener, String eventName) {
        this.listener = listener;
        this.eventName = eventName;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime listener = this.listener;
        String eventName = this.eventName;
        // obj is the listener to notify: checked, then passed on.
        Objects.requireNonNull(obj);
        OooO00o.o00000Oo(listener, eventName, (AnalyticsListener) obj);
    }
}
