/*
 * Presents a BuildableMap's values as a mutable Kotlin collection view: size, iteration, lookup,
 * clear and single-value removal all go straight to the map, so changes show through both the view
 * and the map. Only adding is refused, and the bulk operations check the map's mutability first.
 */
package com.ralvovio;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.AbstractMutableCollection;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class MapValuesCollection extends AbstractMutableCollection implements Collection, KMappedMarker {

    private final BuildableMap map;

    public MapValuesCollection(BuildableMap map) {
        this.map = map;
    }

    @Override
    public int getSize() {
        return map.size();
    }

    @Override
    public Iterator iterator() {
        return map.valuesIterator();
    }

    @Override
    public boolean add(Object element) {
        // Adding is refused because a bare value has no key to store it under.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object element) {
        return map.containsValue(element);
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public boolean remove(Object element) {
        return this.map.removeValue(element);
    }

    @Override
    public boolean removeAll(Collection elements) {
        // Mutability is checked before the inherited bulk removal starts, even when no element
        // would match.
        this.map.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        this.map.checkIsMutable();
        return super.retainAll(elements);
    }
}
