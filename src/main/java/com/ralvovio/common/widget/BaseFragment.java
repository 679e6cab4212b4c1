package com.ralvovio.common.widget;

import androidx.fragment.app.Fragment;

/**
 * A tab page: told when it becomes the selected page and when it stops being it.
 */
public class BaseFragment extends Fragment {
    private boolean pageSelected;

    public void onSelected() {
        pageSelected = true;
    }

    public void onUnselected() {
        pageSelected = false;
    }

    public boolean isPageSelected() {
        return pageSelected;
    }
}
