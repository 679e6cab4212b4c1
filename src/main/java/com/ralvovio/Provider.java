package com.ralvovio;

/**
 * Provides values to the app; DefaultProvider is the usual one.
 */
public interface Provider {
}
