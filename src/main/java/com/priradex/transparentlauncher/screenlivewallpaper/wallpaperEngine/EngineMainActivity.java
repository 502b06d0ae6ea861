/*
 * Lets the user pick a wallpaper source: images from a private directory or one of five bundled
 * videos, plus a shuffle setting. onCreate first writes first-launch defaults, then wires the
 * cards and buttons and fills the video gallery from the bundled ids. For the image gallery it
 * uses an empty-state adapter or the image adapter, depending on whether the directory has files.
 * Two result launchers handle file picking and a permission request.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import binding.EngineBinding;

import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.model.EngineVideos;
import com.priradex.transparentlauncher.screenlivewallpaper.model.SupporterKt;

import common.VideoAdapter;

import engine.CarouselItemAdapter;
import engine.EngineClickListener;
import engine.EngineInitializer;
import engine.EngineResultCallback;
import engine.EngineVideoSelectListener;

import androidx.activity.result.contract.ActivityResultContracts;

import insets.InsetsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import listeners.CheckedListener;

public final class EngineMainActivity extends AppCompatActivity {
    /**
     * All five delegates use the default synchronized lazy and are built on first access.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new EngineInitializer(this, 0));
    public final Lazy prefs$delegate = LazyKt.lazy(new EngineInitializer(this, 1));
    public final Lazy imagesDir$delegate = LazyKt.lazy(new EngineInitializer(this, 2));
    public final Lazy emptyAdapter$delegate = LazyKt.lazy(new EngineInitializer(this, 3));
    public final Lazy imagesAdapter$delegate = LazyKt.lazy(new EngineInitializer(this, 4));
    /**
     * Bundled video resources in gallery order; VideoWallpaperActivity holds the same five ids.
     */
    public final int[] videoIds = {R.raw.video_wall_1, R.raw.video_wall_2, R.raw.video_wall_3, R.raw.video_wall_4, R.raw.video_wall_5};
    /**
     * Both launchers are registered as fields, before the activity starts, as the activity result
     * API requires.
     */
    public final ActivityResultLauncher pickFileLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new EngineResultCallback(this, 0));
    public final ActivityResultLauncher requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new EngineResultCallback(this, 1));

    public final EngineBinding getBinding() {
        return (EngineBinding) binding$delegate.getValue();
    }

    /**
     * Lists the absolute paths of the entries in the images directory. A null from listFiles, for
     * a missing directory or a read error, gives an empty list.
     */
    public final List<String> getImageFiles() {
        File[] listFiles = ((File) imagesDir$delegate.getValue()).listFiles();
        if (listFiles != null) {
            ArrayList arrayList = new ArrayList(listFiles.length);
            for (File file : listFiles) {
                arrayList.add(file.getAbsolutePath());
            }
            return arrayList;
        }
        return CollectionsKt.emptyList();
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) prefs$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(getBinding().getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().engineSelection, new InsetsListener(22));
        // Runs before the reads below, so the shuffle switch sees the value just written. Example:
        // the first start with nothing stored sets random and hourly true and first_launch false,
        // and later starts skip this block.
        if (getPrefs().getBoolean("first_launch", true)) {
            SharedPreferences.Editor edit = getPrefs().edit();
            edit.putBoolean("random", true);
            edit.putBoolean("hourly", true);
            edit.putBoolean("first_launch", false);
            edit.apply();
        }
        getBinding().imgCard.setOnClickListener(new EngineClickListener(this, 0));
        getBinding().videoCard.setOnClickListener(new EngineClickListener(this, 1));
        getBinding().createBtn.setOnClickListener(new EngineClickListener(this, 2));
        getBinding().backBtn.setOnClickListener(new EngineClickListener(this, 3));
        EngineVideos engine = SupporterKt.getSupporter().getMetaData().getEngine();
        // The adapter gets the video ids, the engine video metadata from the shared supporter and
        // a selection listener.
        getBinding().videoGallery.setAdapter(new VideoAdapter(this.videoIds, engine, new EngineVideoSelectListener(this, 2)));
        getBinding().chooseFromPhotos.setOnClickListener(new EngineClickListener(this, 4));
        RecyclerView recyclerGallery = getBinding().recyclerGallery;
        List<String> imageFiles = getImageFiles();
        CarouselItemAdapter galleryAdapter;
        // With no files the empty adapter is used and setItems is never called. Otherwise the
        // image adapter gets the list before it is attached; for example, three files give it
        // three paths.
        if (imageFiles.isEmpty()) {
            galleryAdapter = (CarouselItemAdapter) emptyAdapter$delegate.getValue();
        } else {
            ((CarouselItemAdapter) imagesAdapter$delegate.getValue()).setItems(imageFiles);
            galleryAdapter = (CarouselItemAdapter) imagesAdapter$delegate.getValue();
        }
        recyclerGallery.setAdapter(galleryAdapter);
        getBinding().refreshPhotosBtn.setOnClickListener(new EngineClickListener(this, 5));
        getBinding().applyBtn.setOnClickListener(new EngineClickListener(this, 6));
        // The saved value is set before the listener is attached, so restoring it does not trigger
        // the listener.
        getBinding().shuffle.setChecked(getPrefs().getBoolean("random", true));
        getBinding().shuffle.setOnCheckedChangeListener(new CheckedListener(this, 2));
    }
}
