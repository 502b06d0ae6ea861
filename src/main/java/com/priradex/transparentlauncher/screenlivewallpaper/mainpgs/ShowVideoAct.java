/*
 * Plays a video bundled as a raw resource and sends taps on the video, the close button and the
 * offer button to one listener class. onCreate builds the layout and applies insets to the root.
 * It then sets the video source before attaching the listeners.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.mainpgs;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import binding.ShowVideoBinding;

import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.model.SupporterKt;

import common.BindingInitializer;

import handlers.ShowVideoClickListener;
import handlers.ShowVideoPreparedListener;

import insets.InsetsListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ShowVideoAct extends AppCompatActivity {
    /**
     * Built on the first getBinding call with no locking (LazyThreadSafetyMode.NONE), so it must
     * only be read from the main thread.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInitializer(10, this));

    public final ShowVideoBinding getBinding() {
        return (ShowVideoBinding) binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(getBinding().getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().main, new InsetsListener(12));
        // The URI is set first, and the prepared listener fires once the player has loaded it.
        getBinding().videoView.setVideoURI(SupporterKt.getResourceUri(this, R.raw.pv));
        getBinding().videoView.setOnPreparedListener(new ShowVideoPreparedListener());
        // All three views get the same listener type, each built with a different integer: 0, 1
        // and 2.
        getBinding().videoView.setOnClickListener(new ShowVideoClickListener(this, 0));
        getBinding().closeButton.setOnClickListener(new ShowVideoClickListener(this, 1));
        getBinding().takeOfferBtn.setOnClickListener(new ShowVideoClickListener(this, 2));
    }
}
