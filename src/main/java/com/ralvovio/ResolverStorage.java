package com.ralvovio;

import kotlin.jvm.functions.Function1;

/**
 * Makes the resolvers' caches: functions that compute each key once, null results included.
 */
public final class ResolverStorage {
    public CachedFunction createMemoizedFunction(Function1 compute) {
        return new CachedFunction(compute);
    }

    public CachedFunction createCachedFunction(Function1 compute) {
        return new CachedFunction(compute);
    }
}
