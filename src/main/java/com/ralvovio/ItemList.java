/*
 * Wraps a List and returns that same reference from getItems.
 */
package com.ralvovio;

import java.util.List;

public final class ItemList {
    private final List items;

    public ItemList(List list) {
        this.items = list;
    }

    public final List getItems() {
        return this.items;
    }
}
