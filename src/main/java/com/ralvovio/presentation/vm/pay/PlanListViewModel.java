package com.ralvovio.presentation.vm.pay;

import com.ralvovio.presentation.vm.BaseViewModel;

/**
 * Loads the plans the store sells.
 */
public final class PlanListViewModel extends BaseViewModel {
    public void list() {
        load(store.plans());
    }
}
