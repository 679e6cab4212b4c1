/*
 * Wraps a fragment_main_store_v2b view that is already inflated, so the fragment passes its own
 * view to bind() and nothing is inflated here. The root itself is the plan list.
 */
package com.ralvovio;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ralvovio.common.widget.plus.df.PlusRecyclerView;

/**
 * The views of fragment_main_store_v2b: the plan list, its root.
 */
public final class FragmentMainStoreV2bBinding implements ViewBinding {
    private final View root;
    public final PlusRecyclerView planList;

    private FragmentMainStoreV2bBinding(View root) {
        this.root = root;
        // Throws ClassCastException if the given view is not a PlusRecyclerView.
        this.planList = (PlusRecyclerView) root;
    }

    public static FragmentMainStoreV2bBinding bind(View root) {
        return new FragmentMainStoreV2bBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
