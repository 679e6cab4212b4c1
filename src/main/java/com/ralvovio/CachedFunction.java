package com.ralvovio;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * A function that computes each key once and then answers from its cache, null results included.
 */
public final class CachedFunction implements Function1 {
    private final Function1 compute;
    private final Map<Object, Object> cache = new HashMap<>();

    public CachedFunction(Function1 compute) {
        this.compute = compute;
    }

    @Override
    public Object invoke(Object key) {
        if (!cache.containsKey(key)) {
            cache.put(key, compute.invoke(key));
        }
        return cache.get(key);
    }
}
