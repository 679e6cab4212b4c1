package com.ralvovio;

/**
 * Wraps a delegate that calls are handed on to.
 */
public class DelegatingWrapper {
    protected final Delegate delegate;

    public DelegatingWrapper(Delegate delegate) {
        this.delegate = delegate;
    }
}
