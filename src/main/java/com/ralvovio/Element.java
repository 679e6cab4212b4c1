package com.ralvovio;

/**
 * A program element.
 */
public interface Element {
}
