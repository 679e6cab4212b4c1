package com.ralvovio;

import java.util.Collection;
import java.util.List;

/**
 * A class as written in class data: its two entry tables and the short names of its nested
 * classes.
 */
public final class ClassRecord {
    private final List<String> primaryTable;
    private final List<String> secondaryTable;
    private final Collection<String> nestedClassNames;

    public ClassRecord(List<String> primaryTable, List<String> secondaryTable, Collection<String> nestedClassNames) {
        this.primaryTable = primaryTable;
        this.secondaryTable = secondaryTable;
        this.nestedClassNames = nestedClassNames;
    }

    public List<String> getPrimaryTable() {
        return primaryTable;
    }

    public List<String> getSecondaryTable() {
        return secondaryTable;
    }

    public Collection<String> getNestedClassNames() {
        return nestedClassNames;
    }
}
