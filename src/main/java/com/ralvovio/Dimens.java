/*
 * Exposes dimension resource ids as static fields so screens can pass them to resource lookups;
 * the fields hold ids, not pixel sizes.
 */
package com.ralvovio;

/**
 * The dimensions the screens read by id.
 */
public abstract class Dimens {
    public static int size_5 = R.dimen.size_5;
    public static int sizeMarginSmall = R.dimen.sizeMarginSmall;
    public static int sizeMarginSmall2 = R.dimen.sizeMarginSmall2;
    public static int sizeMargin = R.dimen.sizeMargin;
    public static int sizeMarginStatusBar = R.dimen.sizeMarginStatusBar;
}
