package com.ralvovio;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * A simple factory class that provides a method to build a correct {@link ImageViewTarget}
 * implementation based on the type of the model class (Bitmap or Drawable) into which we want the
 * media item to be loaded.
 */
public class TargetFactory {
  /**
   * Build a correct {@link ImageViewTarget} based on the type of model class into which we will
   * load the resource.
   *
   * @param view        The {@link ImageView} into which the resource will be loaded.
   * @param targetClass The type of the resource to load.
   * @return A media item-dependent implementation of {@link ImageViewTarget}.
   */
  public ImageViewTarget buildTarget(ImageView view, Class targetClass) {
    // Bitmap must match exactly, while any Drawable subclass such as BitmapDrawable is accepted;
    // other classes throw. A null targetClass falls through to isAssignableFrom, which throws
    // NullPointerException.
    if (Bitmap.class.equals(targetClass)) {
      return new BitmapImageViewTarget(view);
    } else if (Drawable.class.isAssignableFrom(targetClass)) {
      return new DrawableImageViewTarget(view);
    }

    throw new IllegalArgumentException(
        "Unhandled class: " + targetClass + ", try .as*(Class).transcode(ResourceTranscoder)");
  }
}
