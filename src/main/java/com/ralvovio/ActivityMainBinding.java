/*
 * Inflates activity_main and looks up its pager and bottom navigation once, so a layout missing
 * either view fails when the binding is made rather than when the view is used.
 */
package com.ralvovio;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The views of activity_main: the tab pager and the bottom navigation under it.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final View root;
    public final ViewPager viewPager;
    public final BottomNavigationView bottomNavigation;

    private ActivityMainBinding(View root) {
        this.root = root;
        this.viewPager = BindingViews.require(root, R.id.viewPager);
        // The layout id is bottomNavigate while the field is bottomNavigation; the lookup must use
        // the id exactly as the layout declares it.
        this.bottomNavigation = BindingViews.require(root, R.id.bottomNavigate);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must attach getRoot() itself.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
