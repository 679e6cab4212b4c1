/*
 * Writes a message to the Android debug log under the fixed tag Ralvovio.
 */
package com.ralvovio;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String message) {
        Log.d("Ralvovio", message);
    }
}
