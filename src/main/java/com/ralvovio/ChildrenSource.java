/*
 * Transformer that gets a node's children from TreeWalker.childrenOf, passing the includeSelf flag
 * fixed at construction.
 */
package com.ralvovio;

class ChildrenSource implements Transformations.Transformer {
    private final boolean includeSelf;

    public ChildrenSource(boolean includeSelf) {
        this.includeSelf = includeSelf;
    }

    @Override
    public Iterable getChildren(Object node) {
        // Input that is not a TreeNode throws ClassCastException.
        return TreeWalker.childrenOf(this.includeSelf, (TreeNode) node);
    }
}
