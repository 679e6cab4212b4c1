/*
 * Robolectric tests run with native graphics, so Path and PathMeasure compute real geometry. They
 * check that each property spline writes its interpolated value into the matching View property,
 * that custom splines blend ConstraintAttribute values into alpha and background color, and that a
 * path keyframe yields a path ending at its end point, or none for equal or missing points.
 */
package com.ralvovio;

import static org.junit.Assert.*;

import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimationTest {

    /**
     * A View with a settable progress field, so the progress spline has something to write to.
     */
    public static class ProgressView extends View {
        float progress;

        public ProgressView() {
            super(RuntimeEnvironment.getApplication());
        }

        public void setProgress(float progress) {
            this.progress = progress;
        }
    }

    /**
     * Puts key points at 0 and 100 and calls setup before returning, so setValue at 0.5 reads the
     * midpoint: 0.2 to 0.6 gives 0.4.
     */
    private static <T extends ViewSpline> T between(T spline, float from, float to) {
        spline.setPoint(0, from);
        spline.setPoint(100, to);
        spline.setup(0);
        return spline;
    }

    @Test
    public void propertySplinesSetTheirViewProperty() {
        // Insertion order keeps the checks in the listed order; waveVariesBy and waveOffset are
        // checked through alpha.
        Map<String, Function<View, Float>> properties = new LinkedHashMap<>();
        properties.put("alpha", View::getAlpha);
        properties.put("waveVariesBy", View::getAlpha);
        properties.put("waveOffset", View::getAlpha);
        properties.put("elevation", View::getElevation);
        properties.put("rotation", View::getRotation);
        properties.put("transformPivotX", View::getPivotX);
        properties.put("transformPivotY", View::getPivotY);
        properties.put("scaleX", View::getScaleX);
        properties.put("scaleY", View::getScaleY);
        properties.put("translationX", View::getTranslationX);
        properties.put("translationY", View::getTranslationY);
        properties.put("translationZ", View::getTranslationZ);
        properties.put("rotationX", View::getRotationX);
        properties.put("rotationY", View::getRotationY);
        properties.put("progress", view -> ((ProgressView) view).progress);
        for (Map.Entry<String, Function<View, Float>> property : properties.entrySet()) {
            // A fresh view for each property, so one spline's write cannot satisfy another
            // property's check.
            View view = new ProgressView();
            between(ViewSpline.forProperty(property.getKey()), 0.2f, 0.6f).setValue(view, 0.5f);
            assertEquals(property.getKey(), 0.4f, property.getValue().apply(view), 1e-4f);
        }
        // No spline exists for width.
        assertNull(ViewSpline.forProperty("width"));

        View view = new View(RuntimeEnvironment.getApplication());
        // A plain View has no progress setter; the test only requires this call to finish without
        // throwing.
        ViewSpline.forProperty("progress").setValue(view, 0.5f);
        ViewSpline.PathRotateSpline rotate = between((ViewSpline.PathRotateSpline) ViewSpline.forProperty("transitionPathRotate"), 0, 20);
        rotate.setValue(view, 0.5f);
        // setValue alone leaves the rotation at 0.
        assertEquals(0f, view.getRotation(), 0f);
        rotate.setPathRotate(view, 0.5f, 0, 1);
        // 100 is the midpoint value 10 plus 90, the angle of the direction (0, 1).
        assertEquals(100f, view.getRotation(), 1e-3f);
    }

    @Test
    public void customSplineInterpolatesAttributes() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewSpline.CustomSpline alpha = (ViewSpline.CustomSpline) ViewSpline.createCustom("CUSTOM,Alpha", new SparseArray());
        alpha.setPoint(0, new ConstraintAttribute("Alpha", ConstraintAttribute.AttributeType.FLOAT_TYPE, 0.2f, false));
        alpha.setPoint(100, new ConstraintAttribute("Alpha", ConstraintAttribute.AttributeType.FLOAT_TYPE, 1f, false));
        alpha.setup(0);
        // Halfway from 0.2 to 1 gives 0.6.
        alpha.setValue(view, 0.5f);
        assertEquals(0.6f, view.getAlpha(), 1e-4f);
        // A custom spline rejects a bare float point.
        assertThrows(RuntimeException.class, () -> alpha.setPoint(0, 1f));

        ViewSpline.CustomSpline color = (ViewSpline.CustomSpline) ViewSpline.createCustom("CUSTOM,BackgroundColor", new SparseArray());
        color.setPoint(0, new ConstraintAttribute("BackgroundColor", ConstraintAttribute.AttributeType.COLOR_TYPE, 0xFF000000, false));
        color.setPoint(100, new ConstraintAttribute("BackgroundColor", ConstraintAttribute.AttributeType.COLOR_TYPE, 0xFFFFFFFF, false));
        color.setup(0);
        color.setValue(view, 0.5f);
        int mid = ((ColorDrawable) view.getBackground()).getColor();
        // Red equals blue, as a blend of black and white should give.
        assertEquals(mid & 0xFF, (mid >> 16) & 0xFF);
        // Only bounds the blue channel instead of requiring an exact 0x80, and prints the color in
        // hex on failure.
        assertTrue(Integer.toHexString(mid), (mid & 0xFF) > 0x40 && (mid & 0xFF) < 0xF0);
    }

    @Test
    public void pathKeyframeBuildsAPathBetweenDistinctPoints() {
        // A keyframe from (0,0) to (30,40) with control points, compared below with the same
        // keyframe without them.
        Keyframe<PointF> curve = new Keyframe<>(new Composition(), new PointF(0, 0), new PointF(30, 40), null, null, null, 0, 10f);
        curve.controlPoint1 = new PointF(5, 0);
        curve.controlPoint2 = new PointF(0, -5);
        for (Keyframe<PointF> keyframe : new Keyframe[]{curve,
                new Keyframe<>(new Composition(), new PointF(0, 0), new PointF(30, 40), null, null, null, 0, 10f)}) {
            PathMeasure measure = new PathMeasure(new PathKeyframe(new Composition(), keyframe).getPath(), false);
            float[] end = new float[2];
            measure.getPosTan(measure.getLength(), end, null);
            assertEquals(30, end[0], 1e-3);
            assertEquals(40, end[1], 1e-3);
            // The straight distance is 50, the square root of 30 squared plus 40 squared; only the
            // curved keyframe's path exceeds it.
            assertEquals(keyframe == curve, measure.getLength() > 50.01f);
        }
        // Equal start and end points give no path.
        assertNull(new PathKeyframe(new Composition(), new Keyframe<>(new Composition(), new PointF(1, 1), new PointF(1, 1), null, null, null, 0, 1f)).getPath());
        // A null end point also gives no path.
        assertNull(new PathKeyframe(new Composition(), new Keyframe<>(new Composition(), new PointF(1, 1), null, null, null, null, 0, 1f)).getPath());
    }
}
