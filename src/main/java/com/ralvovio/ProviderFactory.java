/*
 * Builds the default Provider from a context, properties and store.
 */
package com.ralvovio;

import android.content.Context;

public abstract class ProviderFactory {
	static Provider create(Context context, ProviderProperties properties, ProviderStore store, Clock clock) {
		return new DefaultProvider(context, properties, store);
	}
}
