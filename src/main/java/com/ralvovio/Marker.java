/*
 * An empty interface that adds no methods to its implementers.
 */
package com.ralvovio;

public interface Marker {

}
