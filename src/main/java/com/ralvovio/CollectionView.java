package com.ralvovio;

import java.util.Collection;

/**
 * Adds no members; it combines Collection with the MappedMarker type.
 */
public interface CollectionView extends Collection, MappedMarker {
}
