package com.ralvovio;

/**
 * A token for the scope that a task runs in.
 */
public interface Scope {
}
