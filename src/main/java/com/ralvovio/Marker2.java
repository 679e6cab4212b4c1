package com.ralvovio;

/**
 * Marker type with no members.
 */
interface Marker2 {
}
