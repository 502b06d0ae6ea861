package com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import binding.EngineBinding;
import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.model.EngineVideos;
import com.priradex.transparentlauncher.screenlivewallpaper.model.SupporterKt;
import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.service.AnyVideoWallpaperService;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EngineMainActivityTest {

    /** A small PNG file, as a picker would hand back. */
    static Uri pickedImage(Activity activity) throws Exception {
        File png = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(png);
    }

    @Test
    public void firstLaunchDefaultsVideoApplyPhotosAndShuffle() throws Exception {
        SupporterKt.getSupporter().getMetaData().setEngine(new EngineVideos(2, "engine_"));
        EngineMainActivity activity = Robolectric.buildActivity(EngineMainActivity.class).setup().get();
        SharedPreferences prefs = activity.getPrefs();
        assertTrue(prefs.getBoolean("random", false));
        assertTrue(prefs.getBoolean("hourly", false));
        assertFalse(prefs.getBoolean("first_launch", true));
        EngineBinding b = activity.getBinding();
        ShadowActivity shadow = shadowOf(activity);

        // five bundled clips and the metadata's two; the second clip is chosen and applied
        b.videoCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, b.videoGallery.getAdapter().getItemCount());
        b.videoGallery.findViewHolderForAdapterPosition(1).itemView.performClick();
        b.applyBtn.performClick();
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(activity, AnyVideoWallpaperService.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertEquals("android.resource://" + activity.getPackageName() + "/" + R.raw.video_wall_2,
                prefs.getString("engine_video", null));

        // photos: the permission first, then the picker, whose image is copied and listed
        b.imgCard.performClick();
        b.chooseFromPhotos.performClick();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadow.getLastRequestedPermission().requestedPermissions[0]);
        shadow.clearNextStartedActivities();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        b.chooseFromPhotos.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(pickedImage(activity)));
        assertEquals(1, b.recyclerGallery.getAdapter().getItemCount());
        assertTrue(activity.getImageFiles().get(0).endsWith(".webp"));

        // refresh reads the folder again
        new File(activity.getFilesDir(), "engine_images/other.webp").createNewFile();
        b.refreshPhotosBtn.performClick();
        assertEquals(2, b.recyclerGallery.getAdapter().getItemCount());

        b.shuffle.performClick();
        assertFalse(prefs.getBoolean("random", true));
    }
}
