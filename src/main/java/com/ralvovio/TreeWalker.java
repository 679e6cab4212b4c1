package com.ralvovio;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks trees of TreeNode.
 */
public final class TreeWalker {
    private TreeWalker() {
    }

    /** The node's children, preceded by the node itself when includeSelf is set. */
    public static Iterable childrenOf(boolean includeSelf, TreeNode node) {
        List<TreeNode> nodes = new ArrayList<>();
        if (includeSelf) {
            nodes.add(node);
        }
        nodes.addAll(node.getChildren());
        return nodes;
    }
}
