/*
 * Inflates activity_order and resolves every view of the order screen up front: a title, a list,
 * the plan's name and price, the coupon input with its check button, a discount row and its text,
 * the total and the purchase button. Each lookup goes through BindingViews.require, so a layout
 * that lacks any of these ids fails during inflate with a NullPointerException naming the missing
 * id, not later at first use.
 */
package com.ralvovio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of activity_order: the plan, its content rows, the promo input and the total.
 */
public final class ActivityOrderBinding implements ViewBinding {
    private final View root;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final TextView planName;
    public final TextView planPrice;
    public final EditText couponInput;
    /**
     * Held as plain View, so callers get only View methods here, such as click listeners and
     * visibility.
     */
    public final View checkPromoButton;
    public final View discountRow;
    public final TextView discountView;
    public final TextView totalView;
    public final View purchaseButton;

    private ActivityOrderBinding(View root) {
        this.root = root;
        this.titleView = BindingViews.require(root, R.id.titleView);
        this.recyclerView = BindingViews.require(root, R.id.recyclerView);
        this.planName = BindingViews.require(root, R.id.planName);
        this.planPrice = BindingViews.require(root, R.id.planPrice);
        this.couponInput = BindingViews.require(root, R.id.couponInput);
        this.checkPromoButton = BindingViews.require(root, R.id.checkPromoButton);
        // The row and its text are separate views; the row can be shown or hidden while
        // discountView carries the amount.
        this.discountRow = BindingViews.require(root, R.id.discountRow);
        this.discountView = BindingViews.require(root, R.id.discountView);
        this.totalView = BindingViews.require(root, R.id.totalView);
        this.purchaseButton = BindingViews.require(root, R.id.purchaseButton);
    }

    public static ActivityOrderBinding inflate(LayoutInflater inflater) {
        return new ActivityOrderBinding(inflater.inflate(R.layout.activity_order, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
