package com.ralvovio;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Objects;

/**
 * Event that passes the stored event time and decoder name on when invoked.
 */
public final class AnalyticsCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final String decoderName;

    public AnalyticsCallback(AnalyticsListener.EventTime eventTime, String decoderName) {
        this.eventTime = eventTime;
        this.decoderName = decoderName;
    }

    @Override
    public final void invoke(Object obj) {
        // obj is the listener to notify: checked, then passed on.
        Objects.requireNonNull(obj);
        ((AnalyticsListener) obj).onAudioDecoderReleased(this.eventTime, this.decoderName);
    }
}
