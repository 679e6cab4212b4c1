package com.ralvovio;

/**
 * Reads and writes one value on a Subscriber target.
 */
public interface ValueAccessor extends Subscriber.Property {
    void setValue(Subscriber target, Object value);

    Object getValue(Subscriber target);
}
