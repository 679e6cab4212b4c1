/*
 * Closes the purchase flow when a purchase succeeds: it dismisses the dialog OrderActivity
 * currently holds, if any, then finishes that activity.
 */
package com.ralvovio.demo.ui;

public final class PurchaseDialogCallback implements BasePurchaseDialog.PurchaseListener {
    final OrderActivity activity;

    PurchaseDialogCallback(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        if (OrderActivity.getPurchaseDialog(activity) != null) {
            OrderActivity.getPurchaseDialog(activity).dismiss();
        }
        activity.finish();
    }
}
