package com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import binding.CarouselBinding;
import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.service.WallpaperCarouselService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

@RunWith(RobolectricTestRunner.class)
public class CarouselWallpaperActivityTest {

    private static boolean showsTour(View view) {
        if (view instanceof MaterialTapTargetPrompt.PromptView) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsTour(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    @Test
    public void settingsPanelsPhotosApplyAndTheTourOnce() throws Exception {
        CarouselWallpaperActivity activity = Robolectric.buildActivity(CarouselWallpaperActivity.class).setup().get();
        SharedPreferences prefs = activity.getPrefs();
        CarouselBinding b = activity.getBinding();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(showsTour(activity.getWindow().getDecorView()));
        assertFalse(prefs.getBoolean("show_prompts", true));
        assertTrue(b.hourly.isChecked());

        b.daily.performClick();
        b.shuffle.performClick();
        assertFalse(prefs.getBoolean("hourly", true));
        assertFalse(prefs.getBoolean("random", true));

        // own photos: the picker's images are copied into the folder and listed
        b.changeBtn.performClick();
        assertTrue(prefs.getBoolean("custom_images", false));
        assertEquals(View.VISIBLE, b.photosSelector.getVisibility());
        assertEquals(View.GONE, b.withoutPhotos.getVisibility());
        b.addPhotosBtn.performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.getAction());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(EngineMainActivityTest.pickedImage(activity)));
        assertEquals(1, activity.getImageFiles().size());
        assertEquals(1, b.recyclerGallery.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, b.recyclerGallery.getVisibility());
        assertEquals(View.GONE, b.bottomPanel.getVisibility());

        b.applyBtn.performClick();
        assertEquals(new ComponentName(activity, WallpaperCarouselService.class),
                shadow.getNextStartedActivity().getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // the next start restores the choices, without the tour
        CarouselWallpaperActivity again = Robolectric.buildActivity(CarouselWallpaperActivity.class).setup().get();
        assertTrue(again.getBinding().daily.isChecked());
        assertFalse(again.getBinding().shuffle.isChecked());
        assertEquals(View.VISIBLE, again.getBinding().photosSelector.getVisibility());
        assertFalse(showsTour(again.getWindow().getDecorView()));

        again.getBinding().selectDefaultImages.performClick();
        assertFalse(prefs.getBoolean("custom_images", true));
        assertEquals(View.VISIBLE, again.getBinding().withoutPhotos.getVisibility());
    }
}
