package com.ralvovio;

/**
 * Reads and writes one value on a Subscriber2 target.
 */
public interface ValueAccessor extends Subscriber2.Property {
    void setValue(Subscriber2 target, Object value);

    Object getValue(Subscriber2 target);
}
