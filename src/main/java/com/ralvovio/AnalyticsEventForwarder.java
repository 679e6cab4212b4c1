package com.ralvovio;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * Event holding a listener and two values captured at construction. These are forwarded later when
 * the queue invokes it.
 */
public final class AnalyticsEventForwarder implements ListenerQueue.Event {
   public final AnalyticsListener.OooO00o listener;
   public final EventInfo first;
   public final EventData second;

   public AnalyticsEventForwarder(AnalyticsListener.OooO00o listener, EventInfo first, EventData second) {
      this.listener = listener;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void invoke(Object target) {
       // The target is used only for this check. The call below ignores it and forwards the stored
       // fields instead.
       ListenerCheck.verify(target);
       com.google.android.exoplayer2.analytics.OooO00o.OooooOo(this.listener, this.first, this.second, null);
   }
}
