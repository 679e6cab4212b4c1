package com.ralvovio;

/**
 * Makes class ids from names.
 */
public final class ClassIdFactory {
    ClassIdFactory() {
    }

    /** The top-level class a qualified name denotes: "kotlin.Any" is Any in package kotlin. */
    public ClassIdentifier create(String qualifiedName) {
        int dot = qualifiedName.lastIndexOf('.');
        return new ClassIdentifier(dot < 0 ? "" : qualifiedName.substring(0, dot), qualifiedName.substring(dot + 1));
    }

    /** The class a runtime name denotes: "java.util.Map$Entry" is Map.Entry in package java.util. */
    public static ClassIdentifier fromName(String runtimeName) {
        ClassIdentifier topLevel = ClassIdentifier.FACTORY.create(runtimeName);
        return new ClassIdentifier(topLevel.getPackageName(), topLevel.getShortName().replace('$', '.'));
    }
}
