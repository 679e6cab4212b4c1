package com.ralvovio;

/**
 * The serializers a JSON configuration makes known to its decoders.
 */
public final class SerializersRegistry {
}
