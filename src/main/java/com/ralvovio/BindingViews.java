package com.ralvovio;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up the views a binding holds.
 */
final class BindingViews {
    private BindingViews() {
    }

    /** The child of root with the id; a missing one fails naming the id, as ProfileViewBinding does. */
    static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
