package com.ralvovio;

import com.google.common.base.Supplier;

/**
 * A reference that may be absent.
 */
abstract class OptionalValue {
    public abstract Object get();

    public abstract boolean isPresent();

    public abstract Object orNull();

    public abstract Object or(Supplier defaultValue);
}
