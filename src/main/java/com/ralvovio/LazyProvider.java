package com.ralvovio;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value computed on first use.
 */
public interface LazyProvider extends Lazy {
    static LazyValue of(Function0 initializer) {
        return new LazyValue(initializer);
    }
}
