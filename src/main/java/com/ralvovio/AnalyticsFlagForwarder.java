package com.ralvovio;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * Event holding a listener and a boolean captured at construction. These are forwarded later when
 * the queue invokes it.
 */
public final class AnalyticsFlagForwarder implements ListenerQueue.Event {
   public final AnalyticsListener.OooO00o listener;
   public final boolean flag;

   public AnalyticsFlagForwarder(AnalyticsListener.OooO00o listener, boolean flag) {
      this.listener = listener;
      this.flag = flag;
   }

   @Override
   public final void invoke(Object target) {
       // The target is used only for this check. The forwarded call uses the stored listener and
       // flag, not the target.
       ListenerCheck.verify(target);
       com.google.android.exoplayer2.analytics.OooO00o.o00000(this.listener, this.flag, null);
   }
}
