/*
 * Abstract Collection base also tagged CollectionMarker; it declares nothing itself.
 */
package com.ralvovio;

import java.util.Collection;

public abstract class BaseCollection<E> implements Collection<E>, CollectionMarker {
}
