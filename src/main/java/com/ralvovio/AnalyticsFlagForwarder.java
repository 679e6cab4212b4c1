package com.ralvovio;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Objects;

/**
 * Event holding an event time and a boolean captured at construction. These are forwarded later when
 * the queue invokes it.
 */
public final class AnalyticsFlagForwarder implements ListenerSet.Event {
   public final AnalyticsListener.EventTime eventTime;
   public final boolean isPlaying;

   public AnalyticsFlagForwarder(AnalyticsListener.EventTime eventTime, boolean isPlaying) {
      this.eventTime = eventTime;
      this.isPlaying = isPlaying;
   }

   @Override
   public final void invoke(Object target) {
       // The target is the listener to notify; the stored event time and flag go to it.
       Objects.requireNonNull(target);
       ((AnalyticsListener) target).onIsPlayingChanged(this.eventTime, this.isPlaying);
   }
}
