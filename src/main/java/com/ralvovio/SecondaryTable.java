package com.ralvovio;

import java.util.Collections;
import java.util.List;

/**
 * The requirement entries of a class record; records without any share one empty table.
 */
public final class SecondaryTable {
    public static final Factory FACTORY = new Factory();
    private static final SecondaryTable EMPTY = new SecondaryTable(Collections.emptyList());

    private final List<String> entries;

    private SecondaryTable(List<String> entries) {
        this.entries = entries;
    }

    public static final class Factory {
        private Factory() {
        }

        public SecondaryTable create(List<String> entries) {
            return entries.isEmpty() ? EMPTY : new SecondaryTable(entries);
        }
    }
}
