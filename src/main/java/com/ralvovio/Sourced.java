package com.ralvovio;

/**
 * Something read from a source.
 */
public interface Sourced {
}
