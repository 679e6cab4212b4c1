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
        boolean pointsDiffer = endValue == null || startValue == null ||
                !startValue.equals(endValue.x, endValue.y);
        // pointsDiffer is false only when both points exist and are equal, so this returns for a
        // missing or repeated endpoint.
        if (startValue == null || endValue == null || !pointsDiffer) {
            return;
        }

        // Control points come from the wrapped keyframe.
        path = PathUtils.createPath(startValue, endValue, keyframe.controlPoint1, keyframe.controlPoint2);
    }


    /**
     * Null until a path is built; an early return in updatePath keeps any earlier path.
     */
    Path getPath() {
        return path;
    }
}
