package com.ralvovio;

import android.content.Context;

/**
 * The provider the app builds from its context, properties and store.
 */
public final class DefaultProvider implements Provider {
    private final Context context;
    private final ProviderProperties properties;
    private final ProviderStore store;

    public DefaultProvider(Context context, ProviderProperties properties, ProviderStore store) {
        this.context = context;
        this.properties = properties;
        this.store = store;
    }
}
