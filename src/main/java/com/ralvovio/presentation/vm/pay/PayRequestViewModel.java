package com.ralvovio.presentation.vm.pay;

import com.ralvovio.presentation.bean.PayRequestEditor;
import com.ralvovio.presentation.bean.Payment;
import com.ralvovio.presentation.vm.BaseViewModel;

/**
 * Requests a payment for a plan and delivers the Payment to pay at.
 */
public final class PayRequestViewModel extends BaseViewModel {
    /** Through the checkout route, whose answer carries the link and trade number as data. */
    public void checkout(PayRequestEditor editor) {
        load(store.payOrder(editor).map(response -> new Payment(response.data.getString("url"),
                response.data.getString("pid"), editor.getPayType(), response.data.getString("type"))));
    }

    /** Through the staff route. */
    public void request(PayRequestEditor editor) {
        load(store.payRequest(editor));
    }
}
