package com.ralvovio;

/**
 * What a type parameter resolves to.
 */
public interface TypeParameterInfo {
}
