/*
 * Shows wallpaper images in a horizontal pager that opens at a requested position. The intent's
 * "image_type" extra decides the pages. For DEFAULT the adapter gets an empty list; otherwise it
 * gets the webp-named files of a private images directory. It also shows a one-time swipe hint and
 * a close button that starts hidden.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import androidx.activity.SystemBarStyle;

import binding.ShowImageBinding;

import common.ActivityClickListener;
import common.ItemSelectListener;

import engine.ImagePagerAdapter;
import engine.ImageType;
import engine.ShowImageInitializer;

import images.ShowImageActivityKt;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ShowImageActivity extends AppCompatActivity {
    public final Lazy binding$delegate = LazyKt.lazy(new ShowImageInitializer(this, 0));
    public final Lazy imagesDir$delegate = LazyKt.lazy(new ShowImageInitializer(this, 1));
    /**
     * Used only to bound the start position when no stored image fits it.
     */
    public final int[] defaultImages = ShowImageActivityKt.DEFAULT_IMAGES;

    public final ShowImageBinding getBinding() {
        return (ShowImageBinding) binding$delegate.getValue();
    }

    /**
     * Keeps the absolute paths whose name ends in "webp", matched case-sensitively. Example:
     * a.webp is kept, while b.WEBP and c.jpg are dropped. A null from listFiles gives an empty
     * list.
     */
    public final List<String> getImageFiles() {
        File[] listFiles = ((File) imagesDir$delegate.getValue()).listFiles();
        if (listFiles != null) {
            ArrayList arrayList = new ArrayList(listFiles.length);
            for (File file : listFiles) {
                arrayList.add(file.getAbsolutePath());
            }
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                String it = (String) obj;
                if (StringsKt.endsWith(it, "webp", false)) {
                    arrayList2.add(obj);
                }
            }
            return arrayList2;
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both system bars get a transparent colour in light and dark themes.
        EdgeToEdge.enable(this, SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT));
        setContentView(getBinding().getRoot());
        // The button starts hidden but already has its listener.
        getBinding().closeBtn.setVisibility(View.GONE);
        getBinding().closeBtn.setOnClickListener(new ActivityClickListener(7, this));
        // The flag is cleared before the toast, so the hint shows only once.
        SharedPreferences sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE);
        if (sharedPreferences.getBoolean("show_imgs_first", true)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("show_imgs_first", false);
            editor.apply();
            Toast.makeText(this, "Swipe left or right to see images", Toast.LENGTH_SHORT).show();
        }
        // Without a usable "image_type" extra the default images are shown
        ImageType type;
        // From API 33 the typed getSerializableExtra is used. Older versions read the extra
        // untyped and keep it only if it is an ImageType, so a value of another type also falls
        // back to DEFAULT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            type = getIntent().getSerializableExtra("image_type", ImageType.class);
            if (type == null) {
                type = ImageType.DEFAULT;
            }
        } else {
            Serializable serializableExtra = getIntent().getSerializableExtra("image_type");
            if (serializableExtra instanceof ImageType) {
                type = (ImageType) serializableExtra;
            } else {
                type = null;
            }
            if (type == null) {
                type = ImageType.DEFAULT;
            }
        }
        ViewPager2 imagesView = getBinding().imagesView;
        imagesView.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        imagesView.setAdapter(new ImagePagerAdapter(type == ImageType.DEFAULT ? CollectionsKt.emptyList() : getImageFiles(), new ItemSelectListener(5, this)));
        // A missing "position" means 0. The first test uses the directory files even for DEFAULT;
        // when it fails, the position is checked against the default image count instead. Example:
        // with two files and position 3 the first test fails, and the pager moves only if there
        // are more than three default images.
        int i = getIntent().getIntExtra("position", 0);
        if (!getImageFiles().isEmpty() && i < getImageFiles().size()) {
            // false jumps straight to the page without a scroll animation.
            imagesView.setCurrentItem(i, false);
        } else if (i < defaultImages.length) {
            imagesView.setCurrentItem(i, false);
        }
    }
}
