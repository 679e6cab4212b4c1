/*
 * Inflates activity_notification, whose root view is itself the notice list, so the binding casts
 * the root instead of searching for a child.
 */
package com.ralvovio;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ralvovio.common.widget.plus.df.PlusRecyclerView;

/**
 * The views of activity_notification: the notice list, its root.
 */
public final class ActivityNotificationBinding implements ViewBinding {
    private final View root;
    public final PlusRecyclerView recyclerView;

    private ActivityNotificationBinding(View root) {
        this.root = root;
        // If the layout's root is not a PlusRecyclerView, this cast throws ClassCastException
        // while the binding is being made.
        this.recyclerView = (PlusRecyclerView) root;
    }

    public static ActivityNotificationBinding inflate(LayoutInflater inflater) {
        return new ActivityNotificationBinding(inflater.inflate(R.layout.activity_notification, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
