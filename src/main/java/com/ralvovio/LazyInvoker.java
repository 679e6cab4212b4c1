/*
 * Adapts a LazyContainer.Entry to a Kotlin Function0: each invoke passes the entry to
 * LazyContainer.Entry.compute and returns its result.
 */
package com.ralvovio;

import kotlin.jvm.functions.Function0;

class LazyInvoker implements Function0 {
    private final LazyContainer.Entry supplier;

    public LazyInvoker(LazyContainer.Entry supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object invoke() {
        return LazyContainer.Entry.compute(supplier);
    }
}
