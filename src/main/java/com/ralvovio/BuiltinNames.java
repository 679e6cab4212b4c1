package com.ralvovio;

/**
 * Names the resolver knows without reading class data.
 */
public final class BuiltinNames {
    private final String qualifiedName;

    private BuiltinNames(String qualifiedName) {
        this.qualifiedName = qualifiedName;
    }

    public String toQualified() {
        return qualifiedName;
    }

    public static final class Members {
        /** The root of every class hierarchy. */
        public static final BuiltinNames baseName = new BuiltinNames("kotlin.Any");

        private Members() {
        }
    }
}
