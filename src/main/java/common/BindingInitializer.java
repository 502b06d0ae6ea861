/*
 * Serves as the initializer of a Kotlin lazy: invoke runs on first access and inflates the
 * screen's binding with the activity's own inflater.
 */
package common;

import android.app.Activity;

import binding.ShowVideoBinding;
import binding.VideoBinding;

import kotlin.jvm.functions.Function0;

/** Binding lazies of the video screens: 10 ShowVideoAct's, 14 VideoWallpaperActivity's. */
public final class BindingInitializer implements Function0<Object> {
    private final int id;
    private final Activity activity;

    public BindingInitializer(int id, Activity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Any id other than 10 falls through to VideoBinding, so 14 and unknown ids alike get the
        // video layout.
        if (id == 10) return ShowVideoBinding.inflate(activity.getLayoutInflater());
        return VideoBinding.inflate(activity.getLayoutInflater());
    }
}
