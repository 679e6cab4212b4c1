package com.ralvovio;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * Event that passes the stored listener and event name on when invoked.
 */
public final class AnalyticsCallback implements ListenerNotifier.Event {
    public final AnalyticsListener.OooO00o listener;
    public final String eventName;

    public AnalyticsCallback(AnalyticsListener.OooO00o listener, String eventName) {
        this.listener = listener;
        this.eventName = eventName;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener.OooO00o listener = this.listener;
        String eventName = this.eventName;
        // obj is only checked here and is never passed on; the third argument is always null.
        ObjectChecks.check(obj);
        com.google.android.exoplayer2.analytics.OooO00o.o00000Oo(listener, eventName, null);
    }
}
