package com.ralvovio;

/**
 * Yields the elements of a sequence.
 */
public interface ElementSource {
}
