package com.ralvovio;

/**
 * A type parameter as declared in source.
 */
public interface TypeParameterElement {
}
