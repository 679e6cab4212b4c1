/*
 * Abstract contract whose subclasses supply create, from a URL and name, and release.
 */
package com.ralvovio;

public abstract class ResourceProvider {
    public abstract ProvidedResource create(String resourceUrl, String resourceName);
    public abstract void release();
}
