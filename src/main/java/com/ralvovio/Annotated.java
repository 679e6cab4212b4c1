package com.ralvovio;

/**
 * An element that may carry annotations.
 */
public interface Annotated {
}
