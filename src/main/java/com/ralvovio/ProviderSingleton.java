/*
 * Guice-style Provider of Clock values whose one shared instance is built lazily through a holder
 * class; each get delegates to ClockSource.create and throws NullPointerException if that returns
 * null.
 */
package com.ralvovio;

import com.google.common.base.Preconditions;

public final class ProviderSingleton implements javax.inject.Provider {
    public static ProviderSingleton getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static Clock provideInstance() {
        return Preconditions.checkNotNull(ClockSource.create());
    }

    @Override
    public Clock get() {
        return provideInstance();
    }

    private static abstract class InstanceHolder {
        private static final ProviderSingleton INSTANCE = new ProviderSingleton();
    }
}
