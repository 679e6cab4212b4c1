package com.ralvovio;

/**
 * What a source holds.
 */
public interface SourceData {
}
