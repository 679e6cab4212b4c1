package com.ralvovio;

/**
 * A subscriber that a task reports to, and whose properties accessors read and write.
 */
public interface Subscriber {
    /** A named value held by a subscriber. */
    interface Property {
    }
}
