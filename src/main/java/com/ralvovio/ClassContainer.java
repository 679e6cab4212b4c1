package com.ralvovio;

/**
 * Something backed by a runtime class, named by that class's id.
 */
public abstract class ClassContainer {
    protected abstract Class getType();

    public abstract ClassHeader getClassId();
}
