/*
 * Abstraction that returns the current time in milliseconds.
 */
package com.ralvovio;

public interface Clock {

	long currentTimeMillis();
}
