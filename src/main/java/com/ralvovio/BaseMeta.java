/*
 * Memberless abstract class, usable only as a supertype and never instantiated directly.
 */
package com.ralvovio;

public abstract class BaseMeta {
}
