/*
 * Builds ActivityOrderBinding for OrderActivity's lazy binding: invoke() inflates the layout with
 * the activity's inflater and sets its root as content view, so the first binding access attaches
 * the screen.
 */
package com.ralvovio.demo.ui;

import androidx.activity.ComponentActivity;

import com.ralvovio.ActivityOrderBinding;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBinding;

public final class OrderBindingFactory implements Function0 {
    final ComponentActivity activity;

    public OrderBindingFactory(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        ViewBinding binding = ActivityOrderBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        return binding;
    }
}
