/*
 * Serves as the initializer given to LazyProvider.of in MainNewActivity. invoke inflates
 * ActivityMainBinding with the activity's inflater and makes its root the content view, so
 * whatever first runs it also installs the layout.
 */
package com.ralvovio.demo.ui;

import androidx.activity.ComponentActivity;

import com.ralvovio.ActivityMainBinding;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBinding;

// Inflates the activity's binding and sets its root as the content view.
public final class BindingInitializer implements Function0 {
    final ComponentActivity activity;

    @Override
    public final ViewBinding invoke() {
        ViewBinding binding = ActivityMainBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        return binding;
    }

    public BindingInitializer(ComponentActivity activity) {
        this.activity = activity;
    }
}
