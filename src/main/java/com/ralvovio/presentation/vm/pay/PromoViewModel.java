package com.ralvovio.presentation.vm.pay;

import com.ralvovio.presentation.vm.BaseViewModel;

/**
 * Checks a promo code for a plan.
 */
public final class PromoViewModel extends BaseViewModel {
    public void check(String code, String planId) {
        load(store.promo(code, planId));
    }
}
