package com.ralvovio;

/**
 * The settings a provider is built with.
 */
public final class ProviderProperties {
}
