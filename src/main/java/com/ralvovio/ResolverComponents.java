/*
 * Bundles what the class resolver needs: its storage, the class factories, the finder for class
 * data and the package fragments to search. createContext builds the per-class context from one
 * fragment together with the tables, version and source read for that class.
 */
package com.ralvovio;

/**
 * What the class resolver works with: its storage, the class factories, the data finder and the
 * package fragments.
 */
public final class ResolverComponents {
    private final ResolverStorage storage;
    private final Iterable<ClassFactory> factories;
    private final ClassDataFinder dataFinder;
    private final Iterable<PackageFragment> packageProvider;

    public ResolverComponents(ResolverStorage storage, Iterable<ClassFactory> factories, ClassDataFinder dataFinder,
            Iterable<PackageFragment> packageProvider) {
        this.storage = storage;
        this.factories = factories;
        this.dataFinder = dataFinder;
        this.packageProvider = packageProvider;
    }

    public ResolverStorage getStorage() {
        return storage;
    }

    public Iterable<ClassFactory> getFactories() {
        return factories;
    }

    public ClassDataFinder getDataFinder() {
        return dataFinder;
    }

    public Iterable<PackageFragment> getPackageProvider() {
        return packageProvider;
    }

    /**
     * Returns a new context on each call; nothing is cached here, and the arguments pass through
     * in the same order.
     */
    public ClassContext createContext(PackageFragment fragment, NameTable nameTable, PrimaryTable primaryTable,
            SecondaryTable secondaryTable, VersionInfo version, SourceInfo containerSource) {
        return new ClassContext(fragment, nameTable, primaryTable, secondaryTable, version, containerSource);
    }
}
