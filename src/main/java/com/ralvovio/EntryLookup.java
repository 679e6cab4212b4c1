package com.ralvovio;

import java.util.Collection;
import java.util.List;

/**
 * Finds entries by key, either all of them or through a Transformation.
 */
public interface EntryLookup {

    List findAll(LookupKey classKey);

    Collection findWith(LookupKey classKey, Transformation provider);
}
