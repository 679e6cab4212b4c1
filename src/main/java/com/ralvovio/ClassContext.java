package com.ralvovio;

/**
 * What a loaded class is read in: its package fragment, names, tables and version. Nested classes
 * share their outer class's context.
 */
public final class ClassContext {
    private final PackageFragment packageFragment;
    private final NameTable nameTable;
    private final PrimaryTable primaryTable;
    private final SecondaryTable secondaryTable;
    private final VersionInfo version;
    private final SourceInfo containerSource;

    ClassContext(PackageFragment packageFragment, NameTable nameTable, PrimaryTable primaryTable,
            SecondaryTable secondaryTable, VersionInfo version, SourceInfo containerSource) {
        this.packageFragment = packageFragment;
        this.nameTable = nameTable;
        this.primaryTable = primaryTable;
        this.secondaryTable = secondaryTable;
        this.version = version;
        this.containerSource = containerSource;
    }

    public PackageFragment getPackageFragment() {
        return packageFragment;
    }
}
