package com.ralvovio;

/**
 * A key that entries are found by.
 */
public interface LookupKey {
}
