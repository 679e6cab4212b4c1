package com.ralvovio;

/**
 * The part of a package that one source contributes; a top-level class is placed in one.
 */
public class PackageFragment {
    private final String packageName;

    public PackageFragment(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
