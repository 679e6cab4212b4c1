package com.ralvovio.demo.ui;

import androidx.activity.ComponentActivity;

import com.ralvovio.ActivityMainBinding;
import com.ralvovio.Producer;
import com.ralvovio.RootBinding;

// Inflates the activity's binding and sets its root as the content view.
public final class BindingInitializer implements Producer {
    final ComponentActivity activity;

    @Override
    public final RootBinding invoke() {
        // Inflating and setting the content view happen together, so the first binding read
        // installs the layout.
        RootBinding binding = ActivityMainBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        return binding;
    }

    public BindingInitializer(ComponentActivity activity) {
        this.activity = activity;
    }
}
