package com.ralvovio.demo.ui;

import com.ralvovio.common.widget.BaseFragment;

/**
 * A tab page of the main screen.
 */
public class ParentFragment extends BaseFragment {
}
