/*
 * Sourced type that also exposes its SourceData through getSource.
 */
package com.ralvovio;

public interface TypedSource extends Sourced {
    public abstract SourceData getSource();
}
