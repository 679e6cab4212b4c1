package com.ralvovio;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Small collection helpers for Java callers.
 */
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    public static boolean contains(Iterable<?> items, Object element) {
        for (Object item : items) {
            if (Equality.areEqual(item, element)) {
                return true;
            }
        }
        return false;
    }

    /** A fixed-size list of the given elements; null elements are kept. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return Arrays.asList(elements);
    }

    public static <T> T firstOrNull(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** The empty, read-only collection that a holder starts with. */
    public static <T> Collection<T> defaultCollection() {
        return Collections.emptyList();
    }
}
