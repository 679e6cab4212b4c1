/*
 * Derives a resolver context that differs in one part and shares the storage of the given one; the
 * given context itself is left unchanged.
 */
package com.ralvovio;

import java.util.Collection;

/**
 * Copies of a resolver context with one part replaced.
 */
public final class ResolverContexts {
    private ResolverContexts() {
    }

    /**
     * The annotations carry over as they are.
     */
    public static ResolverContext withTypeParameterLookup(ResolverContext context, TypeParameterLookup lookup) {
        return new ResolverContext(context.getStorage(), lookup, context.getAnnotations());
    }

    public static ResolverContext withAnnotations(ResolverContext context, Collection annotations) {
        return new ResolverContext(context.getStorage(), context.getTypeParameterLookup(), annotations);
    }
}
