/*
 * Pairs a class's record with the context, name table, version and source it was read with;
 * hasNestedClass answers from the record's list of nested class names.
 */
package com.ralvovio;

/**
 * A class built from its class data.
 */
public final class LoadedClass implements ClassSymbol {
    private final ClassContext context;
    private final ClassRecord record;
    private final NameTable nameTable;
    private final VersionInfo version;
    private final SourceInfo source;

    public LoadedClass(ClassContext context, ClassRecord record, NameTable nameTable, VersionInfo version, SourceInfo source) {
        this.context = context;
        this.record = record;
        this.nameTable = nameTable;
        this.version = version;
        this.source = source;
    }

    public ClassContext getContext() {
        return context;
    }

    /**
     * Matches by equality on the whole name through the collection's contains.
     */
    public boolean hasNestedClass(String shortName) {
        return record.getNestedClassNames().contains(shortName);
    }
}
