/*
 * Wraps an inflated order row and holds its plan name, price and creation time text views, each
 * looked up once by id under the row's root when bind is called.
 */
package com.ralvovio;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of item_order: one order.
 */
public final class ItemOrderBinding implements ViewBinding {
    private final View root;
    public final TextView planName;
    public final TextView price;
    public final TextView createTime;

    /**
     * Private, so bind is the sole way to build one; every lookup happens here.
     */
    private ItemOrderBinding(View root) {
        this.root = root;
        this.planName = BindingViews.require(root, R.id.planName);
        this.price = BindingViews.require(root, R.id.price);
        this.createTime = BindingViews.require(root, R.id.createTime);
    }

    public static ItemOrderBinding bind(View root) {
        return new ItemOrderBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
