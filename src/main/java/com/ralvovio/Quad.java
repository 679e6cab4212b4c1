package com.ralvovio;

/**
 * A four-sided drawing target.
 */
public interface Quad {
}
