package com.ralvovio;

/**
 * The settings a source of elements is read with.
 */
public interface SourceConfig {
}
