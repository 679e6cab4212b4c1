package com.ralvovio;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.OooO00o;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Objects;

/**
 * Event that checks the dispatched object and then hands the stored
 * [AnalyticsListener.EventTime] on to the analytics callback.
 */
public final class AnalyticsForwarder implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;

    public AnalyticsForwarder(AnalyticsListener.EventTime listener) {
        this.listener = listener;
    }

    @Override
    public final void invoke(Object event) {
        // The event object is the listener to notify: checked, then forwarded.
        Objects.requireNonNull(event);
        OooO00o.o00000oo(this.listener, (AnalyticsListener) event);
    }
}
