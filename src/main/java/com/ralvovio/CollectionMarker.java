package com.ralvovio;

/**
 * Marker type with no members.
 */
public interface CollectionMarker {
}
