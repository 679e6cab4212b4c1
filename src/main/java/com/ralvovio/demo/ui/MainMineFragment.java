/*
 * Shows the profile tab: it inflates the profile layout, binds it once the view exists, and wires
 * the orders button to open the order list. Instances come from the Companion, which gives each
 * fragment an empty argument bundle.
 */
package com.ralvovio.demo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvovio.Layouts;
import com.ralvovio.ProfileViewBinding;

/**
 * The about tab: the user's profile. Its orders row opens the order list.
 */
public final class MainMineFragment extends ParentFragment {
    public static final Companion Companion = new Companion();

    private ProfileViewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Layouts.fragment_main_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is made again on each onViewCreated, so after the fragment's view is
        // recreated it holds the current views, not the old ones.
        binding = ProfileViewBinding.bind(view);
        binding.btnOrder.setOnClickListener(clicked -> startActivity(new Intent(requireContext(), OrderListActivity.class)));
    }

    public static final class Companion {
        private Companion() {
        }

        public MainMineFragment createInstance() {
            MainMineFragment fragment = new MainMineFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
