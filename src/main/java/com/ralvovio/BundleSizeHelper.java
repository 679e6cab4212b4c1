/*
 * Static wrappers that store a Size or SizeF in a Bundle under a key by calling the Bundle's own
 * put methods.
 */
package com.ralvovio;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import androidx.annotation.DoNotInline;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class BundleSizeHelper {
    public static final BundleSizeHelper INSTANCE = new BundleSizeHelper();

    private BundleSizeHelper() {
    }

    /**
     * DoNotInline keeps each call in its own method body, and a null value goes straight to the
     * Bundle.
     */
    @JvmStatic
    @DoNotInline
    public static final void putSize(@NotNull Bundle bundle, @NotNull String key, @Nullable Size value) {
        bundle.putSize(key, value);
    }

    @JvmStatic
    @DoNotInline
    public static final void putSizeF(@NotNull Bundle bundle, @NotNull String key, @Nullable SizeF value) {
        bundle.putSizeF(key, value);
    }
}
