/*
 * Holds an iterable together with the config read from its owner.
 */
package com.ralvovio;

public final class IterableSource implements ElementSource {

	private final Iterable source;
	private final SourceConfig config;

	public IterableSource(ConfigOwner owner, Iterable iterable) {
		this.source = iterable;
		this.config = owner.getConfig();
	}
}
