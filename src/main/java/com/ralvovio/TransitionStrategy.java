/*
 * Abstract hooks for an AndroidX Transition: capture start values, name the transition properties,
 * and a createAnimator step that returns a long rather than an Animator.
 */
package com.ralvovio;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public abstract class TransitionStrategy {
    public abstract long createAnimator(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues);

    public abstract void captureStartValues(TransitionValues transitionValues);

    public abstract String[] getTransitionProperties();
}
