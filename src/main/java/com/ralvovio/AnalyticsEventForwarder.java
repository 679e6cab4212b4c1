package com.ralvovio;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Objects;

/**
 * Event holding an event time and two values captured at construction. These are forwarded later when
 * the queue invokes it.
 */
public final class AnalyticsEventForwarder implements ListenerSet.Event {
   public final AnalyticsListener.EventTime eventTime;
   public final LoadEventInfo loadEventInfo;
   public final MediaLoadData mediaLoadData;

   public AnalyticsEventForwarder(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
      this.eventTime = eventTime;
      this.loadEventInfo = loadEventInfo;
      this.mediaLoadData = mediaLoadData;
   }

   @Override
   public final void invoke(Object target) {
       // The target is the listener to notify; the stored fields go to it.
       Objects.requireNonNull(target);
       ((AnalyticsListener) target).onLoadStarted(this.eventTime, this.loadEventInfo, this.mediaLoadData);
   }
}
