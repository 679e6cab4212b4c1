package com.ralvovio;

import android.graphics.Path;
import android.graphics.PointF;

/**
 * Builds the paths that moving points follow.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /**
     * A path from start to end: a cubic curve when both control points are given (each relative to
     * its end of the path), else a straight line.
     */
    public static Path createPath(PointF start, PointF end, PointF controlPoint1, PointF controlPoint2) {
        Path path = new Path();
        path.moveTo(start.x, start.y);
        if (controlPoint1 != null && controlPoint2 != null) {
            path.cubicTo(start.x + controlPoint1.x, start.y + controlPoint1.y,
                    end.x + controlPoint2.x, end.y + controlPoint2.y, end.x, end.y);
        } else {
            path.lineTo(end.x, end.y);
        }
        return path;
    }
}
