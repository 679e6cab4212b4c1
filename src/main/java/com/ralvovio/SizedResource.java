package com.ralvovio;

/**
 * A cached resource that knows how much of its cache it takes.
 */
public interface SizedResource {
    int getSize();
}
