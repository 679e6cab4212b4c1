package com.ralvovio;

import java.util.HashMap;
import java.util.Map;

/**
 * Collection helpers for the resolvers.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** Each element mapped to its position; a repeated element keeps its last position. */
    public static Map<Object, Integer> toIndexMap(Iterable<?> elements) {
        Map<Object, Integer> indices = new HashMap<>();
        int index = 0;
        for (Object element : elements) {
            indices.put(element, index++);
        }
        return indices;
    }
}
