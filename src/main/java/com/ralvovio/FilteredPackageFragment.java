package com.ralvovio;

import java.util.Set;

/**
 * A package fragment that holds only the classes it names.
 */
public class FilteredPackageFragment extends PackageFragment {
    private final Set<String> classNames;

    public FilteredPackageFragment(String packageName, Set<String> classNames) {
        super(packageName);
        this.classNames = classNames;
    }

    public boolean containsClass(String shortName) {
        return classNames.contains(shortName);
    }
}
