/*
 * Builds an explicit intent for an activity class, copies each pair into it as an extra keyed by
 * the pair's first value, and starts the activity from the given context.
 */
package com.ralvovio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

/**
 * Starts screens with extras.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    /** Starts the activity with each pair as an extra; values are Parcelable or Serializable. */
    public static void start(Context context, Class<? extends Activity> activity, Pair[] extras) {
        Intent intent = new Intent(context, activity);
        for (Pair extra : extras) {
            // Any value that is not Parcelable is cast to Serializable, so another type fails here
            // with ClassCastException; a null value takes this other branch and is stored as a
            // null Serializable.
            if (extra.getSecond() instanceof Parcelable) {
                intent.putExtra((String) extra.getFirst(), (Parcelable) extra.getSecond());
            } else {
                intent.putExtra((String) extra.getFirst(), (Serializable) extra.getSecond());
            }
        }
        // Starting an activity from a context that is not an activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK; an activity context starts it in the current task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
