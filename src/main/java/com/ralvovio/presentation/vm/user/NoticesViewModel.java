package com.ralvovio.presentation.vm.user;

import com.ralvovio.presentation.vm.BaseViewModel;

import java.util.Collections;

/**
 * Loads the panel's notices: the list is empty when the panel has none.
 */
public final class NoticesViewModel extends BaseViewModel {
    public void get() {
        load(store.notice().map(notice -> notice == null ? Collections.emptyList() : Collections.singletonList(notice)));
    }
}
