package com.ralvovio.demo.ui;

import android.content.Context;

import com.ralvovio.presentation.bean.PayRequestEditor;

/**
 * The purchase dialog of staff accounts, whose payments go through the staff route.
 */
public final class StaffPurchaseDialog extends PurchaseDialog {
    public StaffPurchaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void requestPayment(PayRequestEditor editor) {
        getPayRequestViewModel().request(editor);
    }
}
