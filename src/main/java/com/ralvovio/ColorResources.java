/*
 * Exposes the color_clash color resource id as a mutable static int.
 */
package com.ralvovio;

public abstract class ColorResources {
    public static int color_clash = R.color.color_clash;
}
