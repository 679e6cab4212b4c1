package com.ralvovio;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * Event that checks the dispatched object and then hands the stored
 * [AnalyticsListener.OooO00o] on to the analytics callback.
 */
public final class AnalyticsForwarder implements ListenerNotifier.Event {
    public final AnalyticsListener.OooO00o listener;

    public AnalyticsForwarder(AnalyticsListener.OooO00o listener) {
        this.listener = listener;
    }

    @Override
    public final void invoke(Object event) {
        // The event object is only checked here. It is never forwarded, and the second argument
        // below is always null.
        ListenerGuard.check(event);
        com.google.android.exoplayer2.analytics.OooO00o.o00000oo(this.listener, null);
    }
}
