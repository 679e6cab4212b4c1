package com.ralvovio;

import android.os.Binder;

/**
 * A binder that offers a local remote interface to other processes.
 */
final class RemoteInterfaceBinder extends Binder {
    RemoteInterfaceBinder(RemoteInterface owner) {
        attachInterface(owner, RemoteInterface.DESCRIPTOR);
    }
}
