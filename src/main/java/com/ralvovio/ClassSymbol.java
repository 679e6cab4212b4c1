package com.ralvovio;

/**
 * A class the resolver produced, from a factory or from class data.
 */
public interface ClassSymbol {
}
