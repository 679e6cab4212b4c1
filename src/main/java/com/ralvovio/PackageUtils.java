package com.ralvovio;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up package fragments.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    /** The fragments of the named package, in the provider's order. */
    public static List<PackageFragment> findPackages(Iterable<PackageFragment> provider, String packageName) {
        List<PackageFragment> found = new ArrayList<>();
        for (PackageFragment fragment : provider) {
            if (fragment.getPackageName().equals(packageName)) {
                found.add(fragment);
            }
        }
        return found;
    }
}
