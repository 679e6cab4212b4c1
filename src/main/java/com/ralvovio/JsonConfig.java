package com.ralvovio;

/**
 * The JSON settings a decoder is built with.
 */
public final class JsonConfig {
    private final SerializersRegistry registry;

    public JsonConfig(SerializersRegistry registry) {
        this.registry = registry;
    }

    public SerializersRegistry getRegistry() {
        return registry;
    }
}
