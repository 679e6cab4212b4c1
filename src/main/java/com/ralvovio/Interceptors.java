package com.ralvovio;

import android.view.InputEvent;

/**
 * The interceptors that input events pass through.
 */
public final class Interceptors {
    private Interceptors() {
    }

    /** Sees an input event first and answers for it. */
    public interface Interceptor {
        Object intercept(InputEvent event);

        static Object intercept(Interceptor interceptor, InputEvent event) {
            return interceptor.intercept(event);
        }
    }
}
