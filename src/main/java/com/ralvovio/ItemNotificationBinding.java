/*
 * Wraps an inflated notification row and holds its title, content and time text views, each looked
 * up once by id under the row's root so callers can fill them directly.
 */
package com.ralvovio;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of item_notification: one notice.
 */
public final class ItemNotificationBinding implements ViewBinding {
    private final View root;
    public final TextView titleView;
    public final TextView contentView;
    public final TextView timeView;

    private ItemNotificationBinding(View root) {
        this.root = root;
        this.titleView = BindingViews.require(root, R.id.titleView);
        this.contentView = BindingViews.require(root, R.id.contentView);
        this.timeView = BindingViews.require(root, R.id.timeView);
    }

    public static ItemNotificationBinding bind(View root) {
        return new ItemNotificationBinding(root);
    }

    /**
     * Returns the same view bind was given, not a copy or a child of it.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
