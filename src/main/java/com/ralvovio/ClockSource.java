package com.ralvovio;

/**
 * Makes the clock the app reads: the system time.
 */
public final class ClockSource {
    private ClockSource() {
    }

    public static Clock create() {
        return System::currentTimeMillis;
    }
}
