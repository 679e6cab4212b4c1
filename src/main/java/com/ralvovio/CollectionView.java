/*
 * Interface joining java.util.Collection with Kotlin's KMappedMarker, declaring nothing more.
 */
package com.ralvovio;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface CollectionView extends Collection, KMappedMarker {
}
