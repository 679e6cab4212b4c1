package com.ralvovio;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.OooO00o;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Objects;

/**
 * Event holding a listener and a boolean captured at construction. These are forwarded later when
 * the queue invokes it.
 */
public final class AnalyticsFlagForwarder implements ListenerSet.Event {
   public final AnalyticsListener.EventTime listener;
   public final boolean flag;

   public AnalyticsFlagForwarder(AnalyticsListener.EventTime listener, boolean flag) {
      this.listener = listener;
      this.flag = flag;
   }

   @Override
   public final void invoke(Object target) {
       // The target is the listener to notify; the stored event time and flag go to it.
       Objects.requireNonNull(target);
       OooO00o.o00000(this.listener, this.flag, (AnalyticsListener) target);
   }
}
