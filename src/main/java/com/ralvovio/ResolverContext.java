package com.ralvovio;

import java.util.Collection;

/**
 * What type-parameter resolution works in: the storage for its caches, the lookup for type
 * parameters and the annotations that apply.
 */
public final class ResolverContext {
    private final ResolverStorage storage;
    private final TypeParameterLookup typeParameterLookup;
    private final Collection annotations;

    public ResolverContext(ResolverStorage storage, TypeParameterLookup typeParameterLookup, Collection annotations) {
        this.storage = storage;
        this.typeParameterLookup = typeParameterLookup;
        this.annotations = annotations;
    }

    public ResolverStorage getStorage() {
        return storage;
    }

    public TypeParameterLookup getTypeParameterLookup() {
        return typeParameterLookup;
    }

    public Collection getAnnotations() {
        return annotations;
    }
}
