package com.ralvovio;

/**
 * A memory cache of sized resources that gives memory back when the system asks.
 */
public interface TrimmableCache {
    SizedResource put(DigestUpdatable key, SizedResource value);

    SizedResource remove(DigestUpdatable key);

    void setListener(RemovalListener listener);

    void onTrimMemory(int trimLevel);

    /** Hears of each resource the cache drops to stay within its size. */
    interface RemovalListener {
        void onEntryRemoved(SizedResource resource);
    }
}
