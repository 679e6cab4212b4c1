/*
 * Caches SizedResource values under DigestUpdatable keys, bounded by the total size each value
 * reports through getSize. SizedLruCache does the storage and eviction, calling back into sizeOf
 * and onEntryEvicted here, and evicted values are passed to an optional removal listener. Memory
 * trim callbacks either clear the cache or halve it.
 */
package com.ralvovio;

import android.content.ComponentCallbacks2;

/**
 * Size-bounded LRU cache that shrinks itself on memory trim callbacks and notifies a
 * listener about entries that get evicted.
 *
 * @param maxMemoryBytes Maximum total size of the cached entries
 */
public class TrimmingLruCache extends SizedLruCache implements TrimmableCache {

    private TrimmableCache.RemovalListener listener;

    public TrimmingLruCache(long maxMemoryBytes) {
        super(maxMemoryBytes);
    }

    @Override
    protected int sizeOf(Object value) {
        return this.valueSize((SizedResource) value);
    }


    @Override
    public void onTrimMemory(int trimLevel) {
        // Background or higher levels empty the cache; UI-hidden levels below that, or
        // running-critical, trim to half capacity, so a 100-byte maximum trims to 50; other levels
        // change nothing.
        if (trimLevel >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            clearMemory();
        } else if (trimLevel >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || trimLevel == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            trimToSize(getMaxSize() / 2L);
        }
    }

    @Override
    public SizedResource put(DigestUpdatable key, SizedResource value) {
        return (SizedResource) super.putEntry(key, value);
    }

    @Override
    public void setListener(TrimmableCache.RemovalListener listener) {
        this.listener = listener;
    }

    @Override
    public SizedResource remove(DigestUpdatable key) {
        return (SizedResource) super.removeEntry(key);
    }

    @Override
    protected void onEntryEvicted(Object key, Object oldValue) {
        this.notifyListener((DigestUpdatable) key, (SizedResource) oldValue);
    }

    protected int valueSize(SizedResource value) {
        // A null value is sized by the parent's rule.
        if (value == null) {
            return super.sizeOf(null);
        }
        return value.getSize();
    }

    protected void notifyListener(DigestUpdatable key, SizedResource value) {
        TrimmableCache.RemovalListener target = this.listener;

        if (target != null) {
            // No callback fires when no listener is set or the evicted value is null.
            if (value != null) {
                target.onEntryRemoved(value);
            }
        }
    }
}
