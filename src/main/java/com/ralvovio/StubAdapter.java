/*
 * Converts between IBinder and RemoteInterface, returning the argument itself when it already
 * implements the wanted type and otherwise wrapping it in an adapter.
 */
package com.ralvovio;

import android.os.IBinder;

public abstract class StubAdapter {
    public static final RemoteInterface asInterface(IBinder obj, Named lookup) {
        if (obj instanceof RemoteInterface) return (RemoteInterface) obj;
        return new RemoteInterfaceProxy(obj);
    }

    public static final IBinder asBinder(RemoteInterface stub) {
        if (stub instanceof IBinder) return (IBinder) stub;
        return new RemoteInterfaceBinder(stub);
    }
}
