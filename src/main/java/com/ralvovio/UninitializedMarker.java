package com.ralvovio;

/**
 * Stands in a lazy value's slot until its factory has run, so that null can be a real value.
 */
enum UninitializedMarker {
    INSTANCE
}
