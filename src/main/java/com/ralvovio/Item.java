package com.ralvovio;

/**
 * An item whose equivalence to another is checked.
 */
public interface Item {
}
