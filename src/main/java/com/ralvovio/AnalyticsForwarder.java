package com.ralvovio;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Objects;

/**
 * Event that checks the dispatched object and then hands the stored
 * [AnalyticsListener.EventTime] on to its DRM-keys-loaded callback.
 */
public final class AnalyticsForwarder implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsForwarder(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object event) {
        // The event object is the listener to notify: checked, then forwarded.
        Objects.requireNonNull(event);
        ((AnalyticsListener) event).onDrmKeysLoaded(this.eventTime);
    }
}
