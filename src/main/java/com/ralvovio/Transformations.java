package com.ralvovio;

/**
 * The functions that walk and transform trees.
 */
public final class Transformations {
    private Transformations() {
    }

    /** Gives the nodes that follow a node. */
    public interface Transformer {
        Iterable getChildren(Object node);
    }
}
