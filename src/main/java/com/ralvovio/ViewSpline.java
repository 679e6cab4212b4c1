/*
 * Splines that drive a View property from an interpolated curve. Most subclasses evaluate the
 * inherited SplineSet curve with get and write the result to one View setter. forProperty picks
 * the subclass from an attribute name, and createCustom builds one for ConstraintAttribute
 * keyframes. The custom spline needs setPoint(int, ConstraintAttribute) for each keyframe, then
 * setup, before setValue can be called.
 */
package com.ralvovio;

import android.util.SparseArray;
import android.view.View;

import androidx.constraintlayout.core.motion.utils.CurveFit;
import androidx.constraintlayout.core.motion.utils.SplineSet;
import androidx.constraintlayout.motion.utils.CustomSupport;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintAttribute;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ViewSpline extends SplineSet {

    public abstract void setValue(View view, float t);

    /**
     * The SparseArray is stored by reference, so later setPoint calls append to the caller's
     * array, and any keys already in it count as keyframes.
     */
    public static ViewSpline createCustom(String attribute, SparseArray attributes) {
        return new CustomSpline(attribute, attributes);
    }

    public static class CustomSpline extends ViewSpline {
        /**
         * Scratch buffer that setup sizes to the attribute's value count; it stays null until
         * setup runs, and setValue refills it on each call.
         */
        float[] mValues;

        String mAttributeName;
        SparseArray mWaveProperties;

        public CustomSpline(String attributeName, SparseArray waveProperty) {
            // Keeps the second comma-separated field, so "CUSTOM,textColor" gives "textColor",
            // while a name with no comma throws ArrayIndexOutOfBoundsException.
            mAttributeName = attributeName.split(",")[1];
            mWaveProperties = waveProperty;
        }

        public void setPoint(int framePosition, ConstraintAttribute wave) {
            mWaveProperties.append(framePosition, wave);
        }

        @Override
        public void setPoint(int framePosition, float value) {
            // Custom keyframes carry a ConstraintAttribute that may hold several values, so this
            // single-float overload is refused.
            throw new RuntimeException("don't call for custom attribute call setPoint(pos, ConstraintAttribute)");
        }

        @Override
        public void setup(int pathLength) {
            int count = mWaveProperties.size();
            // The first keyframe's attribute fixes the value count for every row, and an empty
            // keyframe set fails here at valueAt(0).
            int dim = ((ConstraintAttribute) mWaveProperties.valueAt(0)).numberOfInterpolatedValues();
            double[] t = new double[count];
            mValues = new float[dim];
            double[][] values = new double[count][dim];
            for (int i = 0; i < count; i++) {
                int key = mWaveProperties.keyAt(i);
                ConstraintAttribute wave = (ConstraintAttribute) mWaveProperties.valueAt(i);

                // Frame positions are percentages, so key 25 becomes time 0.25. keyAt walks the
                // keys in ascending order, which gives increasing times.
                t[i] = key * .01;
                wave.getValuesToInterpolate(mValues);
                for (int j = 0; j < mValues.length; j++) {
                    values[i][j] = mValues[j];
                }
            }
            // The setup argument becomes CurveFit.get's first argument, and the resulting fit is
            // stored in the inherited mCurveFit, which setValue reads.
            mCurveFit = CurveFit.get(pathLength, t, values);
        }


        @Override
        public void setValue(View view, float t) {
            // getPos writes every interpolated component into mValues. The first keyframe's
            // attribute then tells CustomSupport which custom property on the view to set.
            mCurveFit.getPos(t, mValues);
            CustomSupport.setInterpolatedValue((ConstraintAttribute) mWaveProperties.valueAt(0), view, mValues);
        }
    }


    /**
     * Unrecognised names return null, and a null name throws from the string switch. waveVariesBy
     * and waveOffset also yield an AlphaSpline, so they drive the view's alpha.
     */
    public static ViewSpline forProperty(String name) {

        switch (name) {
            case "alpha":
                return new AlphaSpline();
            case "elevation":
                return new ElevationSpline();
            case "rotation":
                return new RotationSpline();
            case "transformPivotX":
                return new PivotXSpline();
            case "transformPivotY":
                return new PivotYSpline();
            case "waveVariesBy":
                return new AlphaSpline();
            case "scaleX":
                return new ScaleXSpline();
            case "scaleY":
                return new ScaleYSpline();
            case "translationX":
                return new TranslationXSpline();
            case "translationY":
                return new TranslationYSpline();
            case "translationZ":
                return new TranslationZSpline();
            case "waveOffset":
                return new AlphaSpline();
            case "rotationX":
                return new RotationXSpline();
            case "rotationY":
                return new RotationYSpline();
            case "transitionPathRotate":
                return new PathRotateSpline();
            case "progress":
                return new ProgressSpline();
        }
        return null;

    }

    static class ProgressSpline extends ViewSpline {
        /**
         * Set once setProgress is not found, so later calls on this instance skip the reflective
         * lookup. A successful lookup is not cached and repeats on every call.
         */
        boolean mDoNotInvokeMethod = false;

        @Override
        public void setValue(View view, float v) {
            if (view instanceof MotionLayout) {
                ((MotionLayout) view).setProgress(get(v));
            } else {
                if (mDoNotInvokeMethod) {
                    return;
                }
                Method method = null;
                try {
                    method = view.getClass().getMethod("setProgress", float.class);
                } catch (NoSuchMethodException e) {
                    mDoNotInvokeMethod = true;
                }
                // Failures while invoking setProgress are ignored.
                if (method != null)
                    try {
                        method.invoke(view, get(v));
                    } catch (IllegalAccessException e) {

                    } catch (InvocationTargetException e) {

                    }
            }

        }
    }

    /**
     * Evaluates the curve with get(v) and writes the result to the view's alpha. The elevation,
     * rotation, pivot, scale and translation classes below work the same way with their own
     * setter.
     */
    static class AlphaSpline extends ViewSpline {

        @Override
        public void setValue(View view, float v) {
            view.setAlpha(get(v));
        }
    }

    static class ElevationSpline extends ViewSpline {

        @Override
        public void setValue(View view, float v) {
            view.setElevation(get(v));
        }
    }

    static class RotationSpline extends ViewSpline {

        @Override
        public void setValue(View view, float v) {
            view.setRotation(get(v));
        }
    }

    static class PivotXSpline extends ViewSpline {
        @Override
        public void setValue(View view, float v) {
            view.setPivotX(get(v));
        }
    }

    static class PivotYSpline extends ViewSpline {
        @Override
        public void setValue(View view, float v) {
            view.setPivotY(get(v));
        }
    }

    static class RotationXSpline extends ViewSpline {

        @Override
        public void setValue(View view, float v) {
            view.setRotationX(get(v));
        }
    }

    static class RotationYSpline extends ViewSpline {

        @Override
        public void setValue(View view, float v) {
            view.setRotationY(get(v));
        }
    }

    static class ScaleXSpline extends ViewSpline {

        @Override
        public void setValue(View view, float v) {
            view.setScaleX(get(v));
        }
    }

    static class ScaleYSpline extends ViewSpline {

        @Override
        public void setValue(View view, float v) {
            view.setScaleY(get(v));
        }
    }

    static class TranslationXSpline extends ViewSpline {

        @Override
        public void setValue(View view, float v) {
            view.setTranslationX(get(v));
        }
    }

    static class TranslationYSpline extends ViewSpline {

        @Override
        public void setValue(View view, float v) {
            view.setTranslationY(get(v));
        }
    }

    static class TranslationZSpline extends ViewSpline {

        @Override
        public void setValue(View view, float v) {
            view.setTranslationZ(get(v));
        }
    }

    public static class PathRotateSpline extends ViewSpline {

        /**
         * Left empty, so rotation is applied only through setPathRotate, which also receives the
         * path direction.
         */
        @Override
        public void setValue(View view, float v) {
        }

        public void setPathRotate(View view, float v, double dx, double dy) {
            // Adds the path's heading to the spline value. With dx 1 and dy 1, atan2 gives π/4, or
            // 45 degrees, so a spline value of 10 sets the rotation to 55.
            view.setRotation(get(v) + (float) Math.toDegrees(Math.atan2(dy, dx)));
        }
    }
}
