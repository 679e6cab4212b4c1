/*
 * Provides the name-value Entry type, nested in Group inside EntryTable; both outer classes have
 * private constructors and hold nothing else. An Entry cannot change after it is constructed.
 */
package com.ralvovio;

/**
 * A table of named entries, kept in groups.
 */
public final class EntryTable {
    private EntryTable() {
    }

    public static final class Group {
        private Group() {
        }

        /** A named value. */
        public static final class Entry {
            private final String name;
            private final Object value;

            public Entry(String name, Object value) {
                this.name = name;
                this.value = value;
            }

            public String getName() {
                return name;
            }

            public Object getValue() {
                return value;
            }
        }
    }
}
