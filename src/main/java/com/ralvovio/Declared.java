package com.ralvovio;

/**
 * An element declared in source.
 */
public interface Declared {
}
