package com.ralvovio;

/**
 * The qualified name of a class, such as "java.lang.String".
 */
public final class ClassHeader {
    private final String qualifiedName;

    public ClassHeader(String qualifiedName) {
        this.qualifiedName = qualifiedName;
    }

    @Override
    public String toString() {
        return qualifiedName;
    }
}
