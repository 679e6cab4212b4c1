/*
 * Builds ActivityNotificationBinding for NotificationActivity's lazy binding: invoke() inflates
 * the layout with the activity's inflater and makes its root the content view, so the first
 * binding access also attaches the screen.
 */
package com.ralvovio.demo.ui;

import androidx.activity.ComponentActivity;

import com.ralvovio.ActivityNotificationBinding;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBinding;

public final class NotificationBindingFactory implements Function0 {
    final ComponentActivity activity;

    public NotificationBindingFactory(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        ViewBinding binding = ActivityNotificationBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        return binding;
    }
}
