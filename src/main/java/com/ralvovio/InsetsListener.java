/*
 * Callback given a view and window insets, returning resulting insets.
 */
package com.ralvovio;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener {

	WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat);
}
