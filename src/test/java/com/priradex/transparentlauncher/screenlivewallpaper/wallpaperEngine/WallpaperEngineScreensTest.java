/*
 * Drives the wallpaper engine screens through their view bindings under Robolectric. It covers
 * EngineMainActivity's video and photo choices, and CarouselWallpaperActivity's schedule, photos,
 * apply and first-run tour. It also covers ShowImageActivity's paging and VideoWallpaperActivity's
 * playback. Choices are checked in each activity's SharedPreferences. Applying is checked by the
 * live wallpaper component in the next started intent, and pickers are answered by pickImage with
 * a generated PNG. knownVideo, pickImage and PICKED are package-level so that EngineServicesTest
 * can reuse them.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import binding.CarouselBinding;
import binding.EngineBinding;
import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.model.EngineVideos;
import com.priradex.transparentlauncher.screenlivewallpaper.model.SupporterKt;
import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.service.AnyVideoWallpaperService;
import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.service.WallpaperCarouselService;
import engine.ImageType;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

@RunWith(RobolectricTestRunner.class)
public class WallpaperEngineScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Registers a 1000 ms clip with no preparation delay only under the context-plus-Uri
     * DataSource key, so it suits code that sets its source with a context and a Uri. Returns the
     * URI, which tests also compare with saved preference values.
     */
    static String knownVideo(Context context, int rawId) {
        String uri = "android.resource://" + context.getPackageName() + "/" + rawId;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(uri)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return uri;
    }

    /** The colour of the image that pickImage hands back. */
    static final int PICKED = 0xFF808080;

    /** Hands a small PNG back from the picker the activity started. */
    static void pickImage(Context context, ShadowActivity shadow, String action) throws Exception {
        // Runs posted work first, since the picker may be started from a posted callback; if
        // nothing was started, pick is null and reading its intent throws.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(action, pick.intent.getAction());
        // Writes a 4×4 image of one flat colour as a PNG in the cache dir, so the activity has a
        // real file to open, and any pixel of a drawn copy can be compared with PICKED.
        File png = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(PICKED);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult is matched to the original request intent and delivers RESULT_OK with the
        // file URI as data to the activity's result handling.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** The tour's prompt is the window's top view. */
    private static boolean showsTour(Activity activity) {
        // Only the decor view's last child is checked, so any view added over the prompt would
        // make this report false.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1) instanceof MaterialTapTargetPrompt.PromptView;
    }

    @Test
    public void engineMainDefaultsVideoApplyPhotosAndShuffle() throws Exception {
        // Must be set before the activity is built, since its video gallery counts these metadata
        // videos.
        SupporterKt.getSupporter().getMetaData().setEngine(new EngineVideos(2, "engine_"));
        EngineMainActivity activity = Robolectric.buildActivity(EngineMainActivity.class).setup().get();
        SharedPreferences prefs = activity.getPrefs();
        // The fallback values make each check fail if first launch did not write the key: random
        // and hourly must be saved true, and first_launch must be saved false.
        assertTrue(prefs.getBoolean("random", false) && prefs.getBoolean("hourly", false));
        assertFalse(prefs.getBoolean("first_launch", true));
        EngineBinding b = activity.getBinding();
        ShadowActivity shadow = shadowOf(activity);

        // five bundled clips and the metadata's two; the second is chosen and applied
        b.videoCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, b.videoGallery.getAdapter().getItemCount());
        // Position 1, the second item, maps to video_wall_2, as the saved preference checked below
        // shows.
        b.videoGallery.findViewHolderForAdapterPosition(1).itemView.performClick();
        b.applyBtn.performClick();
        // Applying starts an activity whose intent names AnyVideoWallpaperService as the live
        // wallpaper component, and saves the chosen clip's URI under engine_video.
        assertEquals(new ComponentName(activity, AnyVideoWallpaperService.class),
                shadow.getNextStartedActivity().getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertEquals(knownVideo(context, R.raw.video_wall_2), prefs.getString("engine_video", null));

        // photos: the permission first, then the picker, whose image is copied and listed
        b.imgCard.performClick();
        b.chooseFromPhotos.performClick();
        // Without READ_MEDIA_IMAGES granted, the first click only asks for it.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // Clears the started intents so that the intent pickImage reads comes from the click made
        // after the grant.
        shadow.clearNextStartedActivities();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        b.chooseFromPhotos.performClick();
        // This screen opens its picker with ACTION_GET_CONTENT, while the carousel uses
        // ACTION_PICK_IMAGES.
        pickImage(context, shadow, Intent.ACTION_GET_CONTENT);
        assertEquals(1, b.recyclerGallery.getAdapter().getItemCount());
        // The picked PNG is kept as a .webp copy among the activity's image files.
        assertTrue(activity.getImageFiles().get(0).endsWith(".webp"));
        // A file put straight into engine_images is listed after a refresh, so the gallery count
        // follows that folder's contents.
        new File(activity.getFilesDir(), "engine_images/other.webp").createNewFile();
        b.refreshPhotosBtn.performClick();
        assertEquals(2, b.recyclerGallery.getAdapter().getItemCount());

        b.shuffle.performClick();
        // Shuffle turns random off from the true saved at first launch.
        assertFalse(prefs.getBoolean("random", true));
    }

    @Test
    public void carouselSettingsPanelsPhotosApplyAndTheTourOnce() throws Exception {
        CarouselWallpaperActivity activity = Robolectric.buildActivity(CarouselWallpaperActivity.class).setup().get();
        SharedPreferences prefs = activity.getPrefs();
        CarouselBinding b = activity.getBinding();
        ShadowActivity shadow = shadowOf(activity);
        // The tour shows on the first start only; the second activity below checks it is skipped.
        assertTrue(showsTour(activity));
        assertTrue(b.hourly.isChecked());
        b.daily.performClick();
        b.shuffle.performClick();
        // The fallback values of true make this fail unless daily and shuffle saved both hourly
        // and random as false.
        assertFalse(prefs.getBoolean("hourly", true) || prefs.getBoolean("random", true));

        b.changeBtn.performClick();
        assertTrue(prefs.getBoolean("custom_images", false));
        assertEquals(View.GONE, b.withoutPhotos.getVisibility());
        b.addPhotosBtn.performClick();
        pickImage(context, shadow, MediaStore.ACTION_PICK_IMAGES);
        assertEquals(1, b.recyclerGallery.getAdapter().getItemCount());
        assertEquals(View.GONE, b.bottomPanel.getVisibility());
        b.applyBtn.performClick();
        assertEquals(new ComponentName(activity, WallpaperCarouselService.class),
                shadow.getNextStartedActivity().getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // the next start restores the choices, without the tour
        CarouselWallpaperActivity next = Robolectric.buildActivity(CarouselWallpaperActivity.class).setup().get();
        CarouselBinding again = next.getBinding();
        assertTrue(again.daily.isChecked() && !again.shuffle.isChecked());
        assertEquals(View.VISIBLE, again.photosSelector.getVisibility());
        assertFalse(showsTour(next));
        // Going back to default images clears custom_images and shows the no-photos view again.
        again.selectDefaultImages.performClick();
        assertFalse(prefs.getBoolean("custom_images", true));
        assertEquals(View.VISIBLE, again.withoutPhotos.getVisibility());
    }

    @Test
    public void showImagePagesThePhotosFromThePositionAndCloses() throws Exception {
        File dir = new File(context.getFilesDir(), "engine_images");
        dir.mkdirs();
        // Three .webp files and one .png: only the .webp files are paged, which gives the count of
        // 3.
        for (String name : new String[] {"a.webp", "b.webp", "c.webp", "d.png"}) new File(dir, name).createNewFile();
        ShowImageActivity activity = Robolectric.buildActivity(ShowImageActivity.class, new Intent(context, ShowImageActivity.class)
                .putExtra("image_type", ImageType.CUSTOM).putExtra("position", 2)).setup().get();
        assertEquals(3, activity.getBinding().imagesView.getAdapter().getItemCount());
        // The position extra picks the starting page, here the third.
        assertEquals(2, activity.getBinding().imagesView.getCurrentItem());
        // a tap on the page shows the close button, which closes
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) activity.getBinding().imagesView.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.getBinding().closeBtn.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoScreenPlaysTheChosenClipSwitchesAndReleases() throws Exception {
        String first = knownVideo(context, R.raw.video_wall_1);
        String third = knownVideo(context, R.raw.video_wall_3);
        ActivityController<VideoWallpaperActivity> controller = Robolectric.buildActivity(VideoWallpaperActivity.class).setup();
        VideoWallpaperActivity activity = controller.get();
        // The player appears asynchronously, so this polls up to 500 times, each time sleeping 10
        // ms and running main looper work, waiting about 5 seconds at most.
        for (int i = 0; i < 500 && activity.player == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The same MediaPlayer is used for every clip, so later checks read this one object.
        MediaPlayer player = activity.player.mediaPlayer;
        assertEquals(Uri.parse(first), shadowOf(player).getSourceUri());
        assertEquals(State.STARTED, shadowOf(player).getState());

        // Clicking position 2 switches that same player to video_wall_3.
        activity.getBinding().videosView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Uri.parse(third), shadowOf(player).getSourceUri());
        activity.getBinding().closeBtn.performClick();
        assertTrue(activity.isFinishing());
        // Runs the rest of the lifecycle so the activity's teardown releases the player, which END
        // then shows.
        controller.pause().stop().destroy();
        assertEquals(State.END, shadowOf(player).getState());
    }
}
