package com.ralvovio.demo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The connect tab, the first page. The connection itself is the service's; this page holds no
 * views of its own.
 */
public final class MainConnectFragment3 extends ParentFragment {
    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public static final class Companion {
        private Companion() {
        }

        public MainConnectFragment3 createInstance() {
            MainConnectFragment3 fragment = new MainConnectFragment3();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
