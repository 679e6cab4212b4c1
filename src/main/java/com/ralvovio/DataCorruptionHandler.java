/*
 * Declares a callback that receives a DataStore CorruptionException together with a coroutine
 * Continuation.
 */
package com.ralvovio;

import androidx.datastore.core.CorruptionException;

import kotlin.coroutines.Continuation;

public interface DataCorruptionHandler {
   Object handleCorruption(CorruptionException exception, Continuation continuation);
}
