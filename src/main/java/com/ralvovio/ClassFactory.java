package com.ralvovio;

/**
 * Builds classes the resolver does not read from class data; null when it has none for the id.
 */
public interface ClassFactory {
    ClassSymbol createClass(ClassIdentifier classId);
}
