/*
 * Adapts an AndroidX OnUnhandledKeyEventListenerCompat to the platform View listener. It forwards
 * each view and key event and returns the compat listener's consumed flag.
 */
package com.ralvovio;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class UnhandledKeyListener
        implements View.OnUnhandledKeyEventListener {

    private final ViewCompat.OnUnhandledKeyEventListenerCompat listener;

    public UnhandledKeyListener(ViewCompat.OnUnhandledKeyEventListenerCompat listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        return listener.onUnhandledKeyEvent(view, keyEvent);
    }
}
