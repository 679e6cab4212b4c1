/*
 * Thread-safe int counter backed by one AtomicInteger; each operation is a single atomic step on
 * that shared value.
 */
package com.ralvovio;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounter {
    private final AtomicInteger counter;

    public AtomicCounter(int initialValue) {
        super();
        this.counter = new AtomicInteger(initialValue);
    }

    public final int decrement() {
        return this.counter.decrementAndGet();
    }

    public final int getValue() {
        return this.counter.get();
    }

    /**
     * Returns the old value, unlike increment, which returns the new one.
     */
    public final int getAndIncrement() {
        return this.counter.getAndIncrement();
    }

    public final int increment() {
        return this.counter.incrementAndGet();
    }
}
