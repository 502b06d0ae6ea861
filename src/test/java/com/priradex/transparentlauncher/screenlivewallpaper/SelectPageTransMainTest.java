/*
 * Checks the wallpaper selection screen. On setup it asks for the camera permission with request
 * code 112. Each of four buttons then opens the live wallpaper picker on its own service. The loop
 * pairs each button id with the service class it must name in EXTRA_LIVE_WALLPAPER_COMPONENT and
 * confirms that the package manager knows that service. Afterwards the prefs file holds
 * android.resource URIs for the rain and grass videos, built from the package name and the raw
 * resource ids.
 */
package com.priradex.transparentlauncher.screenlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.GrassRainVideoWallpaperService;
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.MyMirrorWallpaperService;
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.MyWallpaperService;
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.RainVideoWallpaperService;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SelectPageTransMainTest {

    @Test
    public void eachEntryOpensThePickerOnItsServiceAndAsksForTheCamera() throws Exception {
        SelectPageTransMain select = Robolectric.buildActivity(SelectPageTransMain.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(select).getLastRequestedPermission();
        assertEquals(112, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(select).getNextStartedActivity(); // the permission dialog

        Idle.installLivePicker(select);
        // Idling after the install lets pending main-thread work settle before the first click.
        shadowOf(Looper.getMainLooper()).idle();

        // Each row is {button id, service class}; the rows are typed Object, so the loop casts
        // both values back.
        Object[][] entries = {{R.id.btn_install_trans_id, MyWallpaperService.class}, {R.id.btn_install_mirror_id, MyMirrorWallpaperService.class},
                {R.id.btn_rain_id, RainVideoWallpaperService.class}, {R.id.btn_grass_id, GrassRainVideoWallpaperService.class}};
        for (Object[] entry : entries) {
            select.findViewById((Integer) entry[0]).performClick();
            Intent intent = Idle.nextStarted(select);
            assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
            ComponentName service = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
            assertEquals(new ComponentName(select, (Class<?>) entry[1]), service);
            // getServiceInfo throws NameNotFoundException for an unknown service, which fails the
            // test.
            select.getPackageManager().getServiceInfo(service, 0); // declared in the manifest
        }
        String raw = "android.resource://" + select.getPackageName() + "/";
        assertEquals(raw + R.raw.rain_video, select.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("rain_vid", null));
        assertEquals(raw + R.raw.grass_rain_vid, select.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("grass_vid", null));
    }
}
