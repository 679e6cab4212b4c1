package com.ralvovio;

/**
 * A resource a ResourceProvider creates.
 */
public interface ProvidedResource {
}
