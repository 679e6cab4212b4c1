package com.ralvovio;

/**
 * Functions over table entries.
 */
public final class EntryFunctions {
    private EntryFunctions() {
    }

    /** The entry's value when the entry has the given name, else null. */
    public static Object evaluate(String name, EntryTable.Group.Entry entry) {
        return name.equals(entry.getName()) ? entry.getValue() : null;
    }
}
