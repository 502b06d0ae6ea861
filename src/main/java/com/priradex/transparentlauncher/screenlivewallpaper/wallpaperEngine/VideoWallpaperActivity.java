/*
 * Plays a video wallpaper and lets the user switch among five bundled videos or pick a file.
 * onCreate starts a background job that is given this activity. The lifecycle callbacks start,
 * pause and release the player once it exists.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import binding.VideoBinding;

import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.model.EngineVideos;
import com.priradex.transparentlauncher.screenlivewallpaper.model.SupporterKt;

import common.ActivityClickListener;
import common.BindingInitializer;
import common.ItemSelectListener;
import common.PickResultCallback;
import common.VideoAdapter;

import androidx.activity.result.contract.ActivityResultContracts;

import handlers.VideoLoadBlock;

import insets.InsetsListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import media.PlaybackControl;
import media.VideoPlayer;

public final class VideoWallpaperActivity extends AppCompatActivity {
    public final Lazy binding$delegate = LazyKt.lazy(new BindingInitializer(14, this));
    /**
     * Null until it is set elsewhere, so every lifecycle method checks for null before use.
     */
    public VideoPlayer player;
    public final int[] videoIds = {R.raw.video_wall_1, R.raw.video_wall_2, R.raw.video_wall_3, R.raw.video_wall_4, R.raw.video_wall_5};
    /**
     * Registered as a field, so it exists before the activity starts.
     */
    public final ActivityResultLauncher pickFileLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new PickResultCallback(20, this));

    public final VideoBinding getBinding() {
        return (VideoBinding) binding$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(getBinding().getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(23));
        // Runs on Dispatchers.IO in a new scope, so onCreate goes on to set up the gallery without
        // waiting for the load.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoLoadBlock(this, null, 4));
        EngineVideos engine = SupporterKt.getSupporter().getMetaData().getEngine();
        // Selecting a gallery entry goes to an ItemSelectListener bound to this activity.
        getBinding().videosView.setAdapter(new VideoAdapter(this.videoIds, engine, new ItemSelectListener(6, this)));
        getBinding().closeBtn.setOnClickListener(new ActivityClickListener(9, this));
    }

    @Override
    public final void onResume() {
        // If the background load has not set the player yet, resuming does nothing to playback.
        PlaybackControl videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.start();
        }
        super.onResume();
    }

    @Override
    public final void onPause() {
        // Playback is paused before the superclass call.
        PlaybackControl videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        PlaybackControl videoPlayer = this.player;
        if (videoPlayer != null) {
            // The player is released here, and this class calls start or pause only from onResume
            // and onPause.
            videoPlayer.release();
        }
        super.onDestroy();
    }
}
