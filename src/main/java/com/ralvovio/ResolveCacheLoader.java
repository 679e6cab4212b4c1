package com.ralvovio;

import kotlin.jvm.functions.Function1;

/**
 * Fills the class resolver's cache: resolves a cache key the uncached way.
 */
final class ResolveCacheLoader implements Function1 {
    private final ClassResolver resolver;

    ResolveCacheLoader(ClassResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object invoke(Object key) {
        return ClassResolver.resolveFor(resolver, (ClassResolver.CacheKey) key);
    }
}
