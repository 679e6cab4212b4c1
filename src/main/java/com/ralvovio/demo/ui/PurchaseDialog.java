package com.ralvovio.demo.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.ralvovio.Formats;
import com.ralvovio.ResourceIds;
import com.ralvovio.Strings;
import com.ralvovio.presentation.bean.PayRequestEditor;
import com.ralvovio.presentation.bean.Payment;
import com.ralvovio.presentation.bean.PurchaseEditor;

/**
 * Buys the plan from the balance when it covers the amount, else requests a payment for the chosen
 * pay type through the checkout route and opens its link. When confirm runs again, on return to
 * the order screen, it asks whether that payment was made.
 */
public class PurchaseDialog extends BasePurchaseDialog {
    private Payment payment;

    public PurchaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onBalanceLoaded() {
        TextView balance = findViewById(ResourceIds.textBalance);
        balance.setText(getContext().getString(Strings.pay_balance_format, Formats.INSTANCE.formatPrice(getBalance())));
    }

    @Override
    protected void onConfirm() {
        if (payment != null) {
            getActivity().showLoading();
            getPurchaseViewModel().query(payment.pid);
        } else if (getBalance() >= getAmount()) {
            PurchaseEditor editor = new PurchaseEditor();
            editor.planId = getPlan().getId();
            editor.promo = getCouponCode();
            getActivity().showLoading();
            getPurchaseViewModel().purchase(editor);
        } else if (getPayType() == null) {
            getActivity().showMessageRes(Strings.pay_choose_type);
        } else {
            PayRequestEditor editor = new PayRequestEditor();
            editor.planId = getPlan().getId();
            editor.price = Formats.INSTANCE.formatPrice(getAmount());
            editor.payType = getPayType();
            editor.promo = getCouponCode();
            getActivity().showLoading();
            requestPayment(editor);
        }
    }

    protected void requestPayment(PayRequestEditor editor) {
        getPayRequestViewModel().checkout(editor);
    }

    @Override
    protected void onPaymentResult(Payment payment) {
        this.payment = payment;
        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payment.url)));
    }
}
