/*
 * Interface for finding entries by LookupKey, all at once or through a Function1.
 */
package com.ralvovio;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public interface EntryLookup {

    List findAll(LookupKey classKey);

    Collection findWith(LookupKey classKey, Function1 provider);
}
