package com.ralvovio;

/**
 * Is told when what it watches changes.
 */
public interface ChangeObserver {
}
