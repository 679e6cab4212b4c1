package com.ralvovio;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A least-recently-used map bounded by the summed size of its values. Every entry it drops, by
 * eviction or by being replaced, is reported to onEntryEvicted.
 */
public class SizedLruCache {
    private final Map<Object, Object> entries = new LinkedHashMap<>(16, 0.75f, true);
    private final long maxSize;
    private long currentSize;

    public SizedLruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    /** The size a value counts for: 1 unless a subclass measures it. */
    protected int sizeOf(Object value) {
        return 1;
    }

    protected void onEntryEvicted(Object key, Object value) {
    }

    public long getMaxSize() {
        return maxSize;
    }

    /** Stores the value, evicting the eldest entries past the bound; returns the replaced value. */
    public Object putEntry(Object key, Object value) {
        Object old = entries.put(key, value);
        currentSize += sizeOf(value);
        if (old != null) {
            currentSize -= sizeOf(old);
            if (old != value) {
                onEntryEvicted(key, old);
            }
        }
        trimToSize(maxSize);
        return old;
    }

    public Object removeEntry(Object key) {
        Object value = entries.remove(key);
        if (value != null) {
            currentSize -= sizeOf(value);
        }
        return value;
    }

    public void clearMemory() {
        trimToSize(0);
    }

    /** Evicts least recently used entries until their summed size is at most size. */
    protected void trimToSize(long size) {
        Iterator<Map.Entry<Object, Object>> eldest = entries.entrySet().iterator();
        while (currentSize > size && eldest.hasNext()) {
            Map.Entry<Object, Object> entry = eldest.next();
            eldest.remove();
            currentSize -= sizeOf(entry.getValue());
            onEntryEvicted(entry.getKey(), entry.getValue());
        }
    }
}
