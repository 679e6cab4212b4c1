package com.ralvovio;

import kotlin.jvm.functions.Function0;

/**
 * Holds values that are computed when first asked for.
 */
public final class LazyContainer {
    private LazyContainer() {
    }

    /** One value and the function that computes it, once. */
    public static final class Entry {
        private Function0 initializer;
        private Object value;

        public Entry(Function0 initializer) {
            this.initializer = initializer;
        }

        public static Object compute(Entry entry) {
            if (entry.initializer != null) {
                entry.value = entry.initializer.invoke();
                entry.initializer = null;
            }
            return entry.value;
        }
    }
}
