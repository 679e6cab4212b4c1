package com.ralvovio;

import java.util.List;

/**
 * A node of a tree, with its children in order.
 */
public interface TreeNode {
    List<TreeNode> getChildren();
}
