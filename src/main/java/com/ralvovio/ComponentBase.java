package com.ralvovio;

/**
 * Marker supertype with no members.
 */
public abstract class ComponentBase {
}
