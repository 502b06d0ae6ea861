/*
 * Lets the user build a set of wallpaper images and choose shuffle and an hourly or daily change
 * interval. Images come either from the gallery into a private images directory or from defaults.
 * onCreate wires the views, restores saved choices from preferences and shows the layout variant
 * that the saved flags select. On the first run it also plays a four-step tap-target tour. onStart
 * writes the first-launch defaults, and helpers such as the preferences, directory and adapters
 * are built lazily on first use.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import binding.CarouselBinding;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;

import com.priradex.transparentlauncher.screenlivewallpaper.R;

import common.PickResultCallback;

import engine.CarouselClickListener;
import engine.CarouselInitializer;
import engine.CarouselItemAdapter;

import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

import androidx.activity.result.contract.ActivityResultContracts;

import insets.InsetsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;

import listeners.CheckedListener;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public final class CarouselWallpaperActivity extends AppCompatActivity {
    /**
     * Only the binding skips locking; the other delegates use the default synchronized lazy.
     */
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CarouselInitializer(this, 0));
    public final Lazy prefs$delegate = LazyKt.lazy(new CarouselInitializer(this, 2));
    public final Lazy imagesDir$delegate = LazyKt.lazy(new CarouselInitializer(this, 3));
    public final Lazy selectionAdapter$delegate = LazyKt.lazy(new CarouselInitializer(this, 4));
    public final Lazy imagesAdapter$delegate = LazyKt.lazy(new CarouselInitializer(this, 5));
    /**
     * Registered as a field, so it exists before the activity starts, as the activity result API
     * requires.
     */
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(), new PickResultCallback(19, this));

    public final CarouselBinding getBinding() {
        return (CarouselBinding) binding$delegate.getValue();
    }

    /**
     * Returns the absolute path of every entry in the images directory, in the order listFiles
     * gives them. listFiles returns null when the directory is missing or unreadable, and then an
     * empty list comes back. Each call lists the directory again.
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
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(21));
        getBinding().carouselSelection.setAdapter((CarouselItemAdapter) selectionAdapter$delegate.getValue());
        RecyclerView recyclerGallery = getBinding().recyclerGallery;
        // The image list is read here for the adapter, and the visibility checks below list the
        // directory again.
        List<String> imageFiles = getImageFiles();
        ((CarouselItemAdapter) imagesAdapter$delegate.getValue()).setItems(imageFiles);
        recyclerGallery.setAdapter((CarouselItemAdapter) imagesAdapter$delegate.getValue());
        getBinding().addPhotosBtn.setOnClickListener(new CarouselClickListener(this, 5));
        getBinding().applyBtn.setOnClickListener(new CarouselClickListener(this, 6));
        // The saved value is applied before the listener is attached, so restoring it does not
        // fire the listener.
        getBinding().shuffle.setChecked(getPrefs().getBoolean("random", true));
        getBinding().shuffle.setOnCheckedChangeListener(new CheckedListener(this, 1));
        getBinding().hourly.setOnClickListener(new CarouselClickListener(this, 0));
        getBinding().daily.setOnClickListener(new CarouselClickListener(this, 1));
        // The click listeners are attached above, so performClick runs the saved interval's
        // handler as if the user had tapped it. With no saved value hourly is chosen, because the
        // default is true.
        if (getPrefs().getBoolean("hourly", true)) {
            getBinding().hourly.performClick();
        } else {
            getBinding().daily.performClick();
        }
        getBinding().btnSettings.setOnClickListener(new CarouselClickListener(this, 2));
        getBinding().changeBtn.setOnClickListener(new CarouselClickListener(this, 3));
        getBinding().selectDefaultImages.setOnClickListener(new CarouselClickListener(this, 4));
        // Exactly one of these two views shows.
        getBinding().withoutPhotos.setVisibility(!getPrefs().getBoolean("custom_images", false) ? View.VISIBLE : View.GONE);
        getBinding().photosSelector.setVisibility(getPrefs().getBoolean("custom_images", false) ? View.VISIBLE : View.GONE);
        // These two views depend on whether the directory holds files. With none, the gallery
        // hides and the bottom panel shows; once at least one file exists, it is the reverse.
        getBinding().recyclerGallery.setVisibility(!getImageFiles().isEmpty() ? View.VISIBLE : View.GONE);
        getBinding().bottomPanel.setVisibility(getImageFiles().isEmpty() ? View.VISIBLE : View.GONE);
        // The tour runs once, because the flag is written false right after the sequence starts.
        // The next onCreate skips it even if the user did not finish the tour.
        if (getPrefs().getBoolean("show_prompts", true)) {
            MaterialTapTargetSequence sequence = new MaterialTapTargetSequence();
            // Prompts run in the order they are added: apply, pick images, default images,
            // settings. All four share the same background colour.
            MaterialTapTargetPrompt.Builder applyPrompt = new MaterialTapTargetPrompt.Builder(this);
            applyPrompt.setTarget(getBinding().applyBtn);
            applyPrompt.setPrimaryText("Apply Wallpaper");
            applyPrompt.setSecondaryText("Apply the selected wallpaper");
            applyPrompt.setBackgroundColour(Color.parseColor("#692191"));
            sequence.addPrompt(applyPrompt);
            MaterialTapTargetPrompt.Builder pickPrompt = new MaterialTapTargetPrompt.Builder(this);
            pickPrompt.setTarget(getBinding().addPhotosBtn);
            pickPrompt.setPrimaryText("Pick Images");
            // A rectangular focal is set for the last three prompts, while the apply prompt keeps
            // the builder's default focal shape.
            pickPrompt.setPromptFocal(new RectanglePromptFocal());
            pickPrompt.setSecondaryText("Pick images from your gallery");
            pickPrompt.setBackgroundColour(Color.parseColor("#692191"));
            sequence.addPrompt(pickPrompt);
            MaterialTapTargetPrompt.Builder defaultPrompt = new MaterialTapTargetPrompt.Builder(this);
            defaultPrompt.setTarget(getBinding().selectDefaultImages);
            defaultPrompt.setPrimaryText("Default Images");
            defaultPrompt.setPromptFocal(new RectanglePromptFocal());
            defaultPrompt.setSecondaryText("Use default images");
            defaultPrompt.setBackgroundColour(Color.parseColor("#692191"));
            sequence.addPrompt(defaultPrompt);
            MaterialTapTargetPrompt.Builder settingsPrompt = new MaterialTapTargetPrompt.Builder(this);
            settingsPrompt.setTarget(getBinding().btnSettings);
            settingsPrompt.setPrimaryText("Settings");
            settingsPrompt.setPromptFocal(new RectanglePromptFocal());
            settingsPrompt.setSecondaryText("Change settings for the wallpaper");
            settingsPrompt.setBackgroundColour(Color.parseColor("#692191"));
            sequence.addPrompt(settingsPrompt);
            // Start at the first prompt; with no prompts the sequence finishes at once
            sequence.show();
            // apply writes to disk in the background, but later reads through this preferences
            // object see the new value at once.
            SharedPreferences.Editor edit = getPrefs().edit();
            edit.putBoolean("show_prompts", false);
            edit.apply();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs after onCreate, so on first launch onCreate has already read "random" and
        // "hourly" through their true defaults. Writing true here makes the stored values match
        // what was shown. Example: on a fresh install nothing is stored, so
        // getBoolean("first_launch", true) is true. Then random and hourly become true and
        // first_launch false, and later starts skip this block.
        if (getPrefs().getBoolean("first_launch", true)) {
            SharedPreferences.Editor edit = getPrefs().edit();
            edit.putBoolean("random", true);
            edit.putBoolean("hourly", true);
            edit.putBoolean("first_launch", false);
            edit.apply();
        }
    }
}
