/*
 * Marks a subtype of Holder and adds no members of its own.
 */
package com.ralvovio;

public interface ValueHolder extends Holder {
}
