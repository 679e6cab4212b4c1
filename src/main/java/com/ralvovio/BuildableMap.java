/*
 * Keeps LinkedHashMap's insertion order and routes put, remove, clear and removeValue through
 * checkIsMutable, so after build() those calls throw UnsupportedOperationException. build() only
 * sets a flag and returns the same map, not a copy.
 */
package com.ralvovio;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * An insertion-ordered map that is mutable until build() makes it read-only. Its values() is a
 * live MapValuesCollection.
 */
public final class BuildableMap<K, V> extends LinkedHashMap<K, V> {
    private boolean readOnly;

    public BuildableMap<K, V> build() {
        readOnly = true;
        return this;
    }

    public void checkIsMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException("The map is read-only");
        }
    }

    /**
     * Uses LinkedHashMap's own values view, which bypasses the values() override, so removeValue
     * can delete entries through this iterator.
     */
    public Iterator<V> valuesIterator() {
        return super.values().iterator();
    }

    /** Removes the first entry holding the value. */
    public boolean removeValue(Object value) {
        checkIsMutable();
        for (Iterator<V> it = valuesIterator(); it.hasNext(); ) {
            if (Equality.areEqual(it.next(), value)) {
                // Iterator removal deletes the whole entry from the map, and only the first match
                // in insertion order is removed: with values a, b, a, removing a leaves b, a.
                it.remove();
                return true;
            }
        }
        return false;
    }

    @Override
    public Collection<V> values() {
        return new MapValuesCollection(this);
    }

    @Override
    public V put(K key, V value) {
        checkIsMutable();
        return super.put(key, value);
    }

    @Override
    public V remove(Object key) {
        checkIsMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        checkIsMutable();
        super.clear();
    }
}
