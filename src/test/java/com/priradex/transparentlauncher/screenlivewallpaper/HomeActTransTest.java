/*
 * Robolectric tests of the HomeActTrans screen that drive its views with performClick and check
 * the intents it starts, its dialogs and its ad views. Idle.nextStarted waits for each started
 * intent and consumes it, so each assertion sees the next launch in order. idleUntil covers the
 * asynchronous ad and remote-config work. The third test serves its own remote_config.json through
 * LocalMediaServer, so the version check reads a value the test chose.
 */
package com.priradex.transparentlauncher.screenlivewallpaper;

import static com.priradex.transparentlauncher.screenlivewallpaper.WaitsKt.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.io.File;
import java.nio.file.Files;
import localserver.LocalMediaServer;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.MoreLiveWallsActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.PermDetailsActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.MyMirrorWallpaperService;
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.MyWallpaperService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActTransTest {

    @Test
    public void entriesOpenTheirScreensOrThePickerBehindTheirAdsAndTheCameraScreen() {
        HomeActTrans home = Robolectric.buildActivity(HomeActTrans.class).setup().get();

        // without the camera the permission screen comes first
        shadowOf(home.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        home.binding.transBtn.performClick();
        assertEquals(PermDetailsActivity.class.getName(), Idle.nextStarted(home).getComponent().getClassName());

        // Granting the permission afterwards lets the same button pass the check within this
        // activity, so no rebuild is needed.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The two arrays are paired by index: transBtn must lead to MyWallpaperService and
        // mirrorBtn to MyMirrorWallpaperService.
        Class<?>[] services = {MyWallpaperService.class, MyMirrorWallpaperService.class};
        View[] buttons = {home.binding.transBtn, home.binding.mirrorBtn};
        for (int i = 0; i < 2; i++) {
            buttons[i].performClick();
            // The progress dialog must be up as soon as the click returns, and it must be gone
            // again once nextStarted has seen the picker intent.
            assertTrue(home.progressDialog.isShowing());
            Intent picker = Idle.nextStarted(home);
            // The intent asks the system live-wallpaper chooser to preselect this app's service,
            // which is named in the component extra.
            assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
            assertEquals(new ComponentName(home, services[i]),
                    picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
            assertFalse(home.progressDialog.isShowing());
        }

        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so page items are
        // reached through that view's holders.
        RecyclerView pages = (RecyclerView) home.binding.homePager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(SelectRainMainAct.class.getName(), Idle.nextStarted(home).getComponent().getClassName());
        // Moving to page 1 without animation and idling the looper lays the page out, so
        // findViewHolderForAdapterPosition(1) returns a holder instead of null.
        home.binding.homePager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(MoreLiveWallsActivity.class.getName(), Idle.nextStarted(home).getComponent().getClassName());
    }

    /** Lets the drawer's slide run: the window drawn frame by frame while the clock moves. */
    private static void frames(HomeActTrans home) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888));
        // 60 steps of 16 ms move the clock 960 ms, about one second at 60 frames per second.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            home.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void nativeAdDrawerAndTheWayOut() {
        HomeActTrans home = Robolectric.buildActivity(HomeActTrans.class).setup().get();
        FrameLayout placeholder = home.binding.flAdplaceholderHmTransC;
        // The native ad is added to the placeholder asynchronously; one child means it is in
        // place.
        idleUntil(() -> placeholder.getChildCount() == 1);
        TextView status = home.findViewById(R.id.tv_video_status_hm_trans_c);
        // The test ad carries no video asset, so the status line must show exactly this text.
        assertEquals("Video status: Ad does not contain a video asset.", status.getText().toString());
        assertTrue(home.refreshButton.isEnabled());
        home.refreshButton.performClick();
        // Refresh disables itself until the new load completes, and idleUntil then waits for the
        // button to be enabled again.
        assertFalse(home.refreshButton.isEnabled());
        idleUntil(() -> home.refreshButton.isEnabled());

        home.binding.menuBtn.performClick();
        frames(home);
        assertTrue(home.binding.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START));
        home.binding.navClose.performClick();
        frames(home);
        assertFalse(home.binding.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START));

        // Back opens an exit dialog instead of leaving; its yes button starts ThankYouActivity and
        // finishes the home screen.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        assertEquals(ThankYouActivity.class.getName(), Idle.nextStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void aServerAskingForANewerVersionGetsTheForceUpdateDialogWhoseNoClosesTheApp() throws Exception {
        File served = Files.createTempDirectory("served").toFile();
        File config = new File(served, "remote_config.json");
        // 2.52 is above this build's 2.51, so the screen must show the force-update dialog.
        Files.writeString(config.toPath(), "{\"min_version_tcsa\": \"2.52\"}");
        LocalMediaServer server = LocalMediaServer.start(served, 0);
        try {
            HomeActTrans home = Robolectric.buildActivity(HomeActTrans.class).setup().get();
            // Remote config is fetched asynchronously, so the test waits for the first dialog to
            // appear.
            idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            Dialog update = ShadowDialog.getLatestDialog();
            // yes: the Play check, which fails here; its error is dropped and the dialog stays
            update.findViewById(R.id.yes_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(update.isShowing());
            assertFalse(home.isFinishing());
            update.findViewById(R.id.no_btn).performClick();
            assertTrue(home.isFinishing());

            // at this build's 2.51 there is no dialog, only the Play check
            Files.writeString(config.toPath(), "{\"min_version_tcsa\": \"2.51\"}");
            // A second activity starts on the rewritten file; idleUntil waits until the config
            // holds 2.51, so the check runs against the new value.
            HomeActTrans current = Robolectric.buildActivity(HomeActTrans.class).setup().get();
            idleUntil(() -> FirebaseRemoteConfig.getInstance().getDouble("min_version_tcsa") == 2.51);
            // The short sleep and the idle let the result of the version comparison reach the main
            // thread before the dialogs are counted.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            // Shown dialogs are counted across the whole test, so the single one is the first
            // activity's update dialog; a second one would mean that 2.51 raised it too.
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            assertFalse(current.isFinishing());
        } finally {
            server.stop();
        }
    }
}
