package com.ralvovio;

/**
 * What a delegating wrapper hands its calls to.
 */
public interface Delegate {
}
