package com.ralvovio;

/**
 * Where a class record was read from.
 */
public interface SourceInfo {
}
