package com.ralvovio;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Callback for key events that no view in the hierarchy handled.
 */
public final class UnhandledKeyListener
        implements View.OnUnhandledKeyEventListener {

    public UnhandledKeyListener(ViewCompat.o0ooOOo listener) {
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        throw null;
    }
}
