package com.ralvovio;

/**
 * What a class is built from: its record, the names and version the record is read with, and its
 * source.
 */
public final class ClassData {
    private final NameTable nameTable;
    private final ClassRecord record;
    private final VersionInfo version;
    private final SourceInfo source;

    public ClassData(NameTable nameTable, ClassRecord record, VersionInfo version, SourceInfo source) {
        this.nameTable = nameTable;
        this.record = record;
        this.version = version;
        this.source = source;
    }

    public NameTable getNameTable() {
        return nameTable;
    }

    public ClassRecord getRecord() {
        return record;
    }

    public VersionInfo getVersion() {
        return version;
    }

    public SourceInfo getSource() {
        return source;
    }
}
