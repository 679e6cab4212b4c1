package com.ralvovio;

/**
 * Holds the configuration that sources of elements are read with.
 */
public interface ConfigOwner {
    SourceConfig getConfig();
}
