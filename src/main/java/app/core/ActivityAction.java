/*
 * Pairs a Kotlin no-argument function with an activity so it can run as an Action. Running it
 * invokes the function, then marks completion in that activity's AppPrefs.
 */
package app.core;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import app.prefs.AppPrefs;

public final class ActivityAction implements Action {
    public final int variant;
    public final Function0 function;
    public final Activity activity;

    public ActivityAction(Function0 function0, Activity activity, int i) {
        this.variant = i;
        this.function = function0;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Every variant value takes a branch that invokes the function first and calls markDone
        // only afterwards, so if invoke throws, markDone is skipped.
        switch (this.variant) {
            case 0:
                Function0 function0 = this.function;
                Activity activity = this.activity;
                function0.invoke();
                AppPrefs.getInstance(activity).markDone();
                return;
            default:
                Function0 function02 = this.function;
                Activity activity2 = this.activity;
                function02.invoke();
                AppPrefs.getInstance(activity2).markDone();
                return;
        }
    }
}
