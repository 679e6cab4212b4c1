package com.ralvovio.presentation.vm.pay;

import com.ralvovio.presentation.bean.PurchaseEditor;
import com.ralvovio.presentation.vm.BaseViewModel;

/**
 * Buys a plan, from the balance or through a payment that has been made.
 */
public final class PurchaseViewModel extends BaseViewModel {
    public void purchase(PurchaseEditor editor) {
        load(store.purchase(editor));
    }

    /** Succeeds only when the panel reports the payment paid. */
    public void query(String tradeNo) {
        load(store.payQuery(tradeNo).map(paid -> {
            if (!paid) {
                throw new IllegalStateException("The payment has not been made");
            }
            return paid;
        }));
    }
}
