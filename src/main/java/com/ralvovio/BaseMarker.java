/*
 * Empty abstract class, usable only as a supertype with no members.
 */
package com.ralvovio;

public abstract class BaseMarker {
}
