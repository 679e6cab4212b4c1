package com.ralvovio;

import android.os.IInterface;

/**
 * The interface one process offers another through a binder.
 */
public interface RemoteInterface extends IInterface {
    String DESCRIPTOR = "com.ralvovio.RemoteInterface";
}
