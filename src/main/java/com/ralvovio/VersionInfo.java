package com.ralvovio;

/**
 * The format version a class record was written in.
 */
public interface VersionInfo {
}
