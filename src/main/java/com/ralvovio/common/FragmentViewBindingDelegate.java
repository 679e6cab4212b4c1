package com.ralvovio.common;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * Holds a fragment's view binding: bound from the fragment's view on first read, and bound again
 * when the fragment has a new view.
 */
public final class FragmentViewBindingDelegate {
    private final Fragment fragment;
    private final Function1 bind;
    private ViewBinding binding;

    public FragmentViewBindingDelegate(Fragment fragment, Function1 bind) {
        this.fragment = fragment;
        this.bind = bind;
    }

    public ViewBinding getValue(Fragment thisRef, KProperty property) {
        if (binding == null || binding.getRoot() != fragment.requireView()) {
            binding = (ViewBinding) bind.invoke(fragment.requireView());
        }
        return binding;
    }
}
