/*
 * Abstract type combining Closeable and Flushable, adding no members of its own.
 */
package com.ralvovio;

import java.io.Closeable;
import java.io.Flushable;

public abstract class FlushableCloseable implements Closeable, Flushable {
}
