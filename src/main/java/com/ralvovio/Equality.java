package com.ralvovio;

import kotlin.UninitializedPropertyAccessException;

/**
 * Null-safe equality, and the failure for a late-initialized field read before it was set.
 */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
