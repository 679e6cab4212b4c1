package com.ralvovio;

/**
 * Describes the serial form of a type to a decoder.
 */
public interface Descriptor {
}
