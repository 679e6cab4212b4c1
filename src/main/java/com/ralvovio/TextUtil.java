package com.ralvovio;

/**
 * Text helpers.
 */
public final class TextUtil {
    private TextUtil() {
    }

    /** The first value that is neither null nor empty, or null when there is none. */
    public static String coalesce(String... values) {
        for (String value : values) {
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }
}
