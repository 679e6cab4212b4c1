package com.ralvovio;

import android.graphics.Path;
import android.graphics.PointF;

public class PathKeyframe extends Keyframe<PointF> {
    private final Keyframe<PointF> keyframe;
    private Path path;

    public PathKeyframe(Composition composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue,
                keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.keyframe = keyframe;
        // Builds the path up front; it stays null if the endpoints are missing or equal.
        updatePath();
    }

    public void updatePath() {
        // A path is only built between two distinct points.
        boolean z = endValue == null || startValue == null ||
                !((PointF) startValue).equals(((PointF) endValue).x, ((PointF) endValue).y);
        // z is false only when both points exist and are equal, so this returns for a missing or
        // repeated endpoint.
        if (startValue == null || endValue == null || !z) {
            return;
        }

        PointF startPoint = (PointF) startValue;
        PointF endPoint = (PointF) endValue;
        Keyframe<PointF> k = keyframe;
        // Control points come from the wrapped keyframe.
        path = PathUtils.createPath(startPoint, endPoint, k.controlPoint1, k.controlPoint2);
    }


    /**
     * Null until a path is built; an early return in updatePath keeps any earlier path.
     */
    Path getPath() {
        return path;
    }
}
