package com.ralvovio;

import androidx.fragment.app.Fragment;

import com.ralvovio.common.FragmentViewBindingDelegate;

import kotlin.jvm.functions.Function1;

/**
 * Makes the delegates that hold a fragment's view binding.
 */
public final class BindingDelegates {
    private BindingDelegates() {
    }

    public static FragmentViewBindingDelegate create(Fragment fragment, Function1 bind) {
        return new FragmentViewBindingDelegate(fragment, bind);
    }
}
