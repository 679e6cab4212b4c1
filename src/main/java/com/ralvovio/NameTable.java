package com.ralvovio;

/**
 * The names a class record refers to.
 */
public interface NameTable {
}
