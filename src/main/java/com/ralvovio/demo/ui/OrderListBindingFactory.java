/*
 * Builds ActivityOrderListBinding for OrderListActivity's lazy binding: invoke() inflates the
 * layout with the activity's inflater and sets its root as content view, so the first access
 * attaches the screen.
 */
package com.ralvovio.demo.ui;

import androidx.activity.ComponentActivity;

import com.ralvovio.ActivityOrderListBinding;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBinding;

public final class OrderListBindingFactory implements Function0 {
    final ComponentActivity activity;

    public OrderListBindingFactory(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        ViewBinding binding = ActivityOrderListBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        return binding;
    }
}
