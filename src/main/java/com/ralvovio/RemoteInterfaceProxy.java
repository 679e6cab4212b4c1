package com.ralvovio;

import android.os.IBinder;

/**
 * The remote interface of another process, reached through its binder.
 */
final class RemoteInterfaceProxy implements RemoteInterface {
    private final IBinder remote;

    RemoteInterfaceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
