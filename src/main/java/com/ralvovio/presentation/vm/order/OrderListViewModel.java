package com.ralvovio.presentation.vm.order;

import com.ralvovio.presentation.vm.BaseViewModel;

/**
 * Loads the signed-in user's orders.
 */
public final class OrderListViewModel extends BaseViewModel {
    public void list() {
        load(store.orders());
    }
}
