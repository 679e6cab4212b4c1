package com.ralvovio;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.OooO00o;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Objects;

/**
 * Event holding a listener and two values captured at construction. These are forwarded later when
 * the queue invokes it.
 */
public final class AnalyticsEventForwarder implements ListenerSet.Event {
   public final AnalyticsListener.EventTime listener;
   public final LoadEventInfo first;
   public final MediaLoadData second;

   public AnalyticsEventForwarder(AnalyticsListener.EventTime listener, LoadEventInfo first, MediaLoadData second) {
      this.listener = listener;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void invoke(Object target) {
       // The target is the listener to notify; the stored fields go to it.
       Objects.requireNonNull(target);
       OooO00o.OooooOo(this.listener, this.first, this.second, (AnalyticsListener) target);
   }
}
