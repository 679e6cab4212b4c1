package com.ralvovio;

import java.util.List;

/**
 * The type entries of a class record, read by index.
 */
public final class PrimaryTable {
    private final List<String> entries;

    public PrimaryTable(List<String> entries) {
        this.entries = entries;
    }
}
