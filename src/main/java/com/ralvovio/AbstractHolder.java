/*
 * Empty abstract base class; it declares no members for subclasses.
 */
package com.ralvovio;

public abstract class AbstractHolder {
}
