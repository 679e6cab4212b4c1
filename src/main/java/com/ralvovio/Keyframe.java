package com.ralvovio;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * One span of an animated value: it goes from startValue at startFrame to endValue at endFrame,
 * eased by the interpolators (x and y apart where both are set). Control points shape the path of
 * a moving point between its two ends.
 */
public class Keyframe<T> {
    public final Composition composition;
    public final T startValue;
    public final T endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    public final Float endFrame;
    public PointF controlPoint1;
    public PointF controlPoint2;

    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator,
            Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
