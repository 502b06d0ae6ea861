package common;

import android.app.Activity;

import binding.VideoBinding;

import kotlin.jvm.functions.Function0;

/** Binding lazies of the video screens: 14 VideoWallpaperActivity's. */
public final class BindingInitializer implements Function0<Object> {
    private final int id;
    private final Activity activity;

    public BindingInitializer(int id, Activity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return VideoBinding.inflate(activity.getLayoutInflater());
    }
}
