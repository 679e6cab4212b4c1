/*
 * Static helpers that resolve dependencies from a Firebase ComponentContainer. Methods taking a
 * Class wrap it with Qualified.unqualified before asking for an instance, Provider, Deferred or
 * set, while the two taking a Qualified pass it on unchanged.
 */
package com.ralvovio;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

public abstract class DependencyLookup {

    public static Object getDependency(ComponentContainer container, Qualified qualified) {
        final Deferred deferred = container.getDeferred(qualified);
        // Returning early avoids casting a missing deferred, so callers must be ready for a null
        // result.
        if (deferred == null) {
            return null;
        }

        // A firebase Deferred has no get of its own; the container's deferreds are also Providers.
        return ((Provider) deferred).get();
    }

    public static Object getDependencyOf(ComponentContainer container, Class cls) {
        return container.get(Qualified.unqualified(cls));
    }

    public static Provider getProvider(ComponentContainer container, Class cls) {
        return container.getProvider(Qualified.unqualified(cls));
    }

    public static Deferred getLazy(ComponentContainer container, Class cls) {
        return container.getDeferred(Qualified.unqualified(cls));
    }

    public static Set getSet(ComponentContainer container, Class cls) {
        return container.setOf(Qualified.unqualified(cls));
    }

    /**
     * Resolves the set through its Provider and reads it at once, so the result reflects the
     * container at call time.
     */
    public static Set getSetOf(ComponentContainer container, Qualified qualified) {
        return (Set) container.setOfProvider(qualified).get();
    }
}
