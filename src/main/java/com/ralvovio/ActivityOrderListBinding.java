/*
 * Inflates activity_order_list, whose root is itself the order list; the binding keeps that one
 * view twice, as root and as recyclerView.
 */
package com.ralvovio;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ralvovio.common.widget.plus.df.PlusRecyclerView;

/**
 * The views of activity_order_list: the order list, its root.
 */
public final class ActivityOrderListBinding implements ViewBinding {
    private final View root;
    public final PlusRecyclerView recyclerView;

    private ActivityOrderListBinding(View root) {
        this.root = root;
        // The root must be a PlusRecyclerView, or this cast throws ClassCastException during
        // inflate.
        this.recyclerView = (PlusRecyclerView) root;
    }

    public static ActivityOrderListBinding inflate(LayoutInflater inflater) {
        return new ActivityOrderListBinding(inflater.inflate(R.layout.activity_order_list, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
