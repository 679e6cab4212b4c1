/*
 * Declares adding and removing ChangeObserver listeners; both methods take a non-null observer.
 */
package com.ralvovio;

import androidx.annotation.NonNull;

public interface ObserverRegistry {

    void addListener(@NonNull ChangeObserver observer);

    void removeListener(@NonNull ChangeObserver observer);
}
