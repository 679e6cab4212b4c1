/*
 * Wraps a fixed string as a one-argument function that passes it, with each entry argument, to
 * EntryFunctions.evaluate.
 */
package com.ralvovio;

import kotlin.jvm.functions.Function1;

class StringArgInvoker implements Function1 {
    private final String value;

    public StringArgInvoker(String value) {
        this.value = value;
    }

    @Override
    public Object invoke(Object o) {
        return EntryFunctions.evaluate(value, (EntryTable.Group.Entry) o);
    }
}
