package com.ralvovio;

/**
 * Where a provider keeps what it provides.
 */
public final class ProviderStore {
}
