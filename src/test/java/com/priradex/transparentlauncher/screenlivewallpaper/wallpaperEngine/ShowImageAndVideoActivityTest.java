package com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.priradex.transparentlauncher.screenlivewallpaper.R;
import engine.ImageType;
import images.ShowImageActivityKt;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ShowImageAndVideoActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    static String knownVideo(Context context, int rawId) {
        String uri = "android.resource://" + context.getPackageName() + "/" + rawId;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(uri)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return uri;
    }

    @Test
    public void showImagePagesThePhotosFromThePositionAndCloses() throws Exception {
        File dir = new File(context.getFilesDir(), "engine_images");
        dir.mkdirs();
        for (String name : new String[] {"a.webp", "b.webp", "c.webp", "d.png"}) new File(dir, name).createNewFile();
        Intent intent = new Intent(context, ShowImageActivity.class).putExtra("image_type", ImageType.CUSTOM).putExtra("position", 2);
        ShowImageActivity activity = Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get();
        ViewPager2 pager = activity.getBinding().imagesView;
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(2, pager.getCurrentItem());

        // a tap on the page shows the close button, which closes
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(View.VISIBLE, activity.getBinding().closeBtn.getVisibility());
        activity.getBinding().closeBtn.performClick();
        assertTrue(activity.isFinishing());

        ShowImageActivity defaults = Robolectric.buildActivity(ShowImageActivity.class,
                new Intent(context, ShowImageActivity.class).putExtra("image_type", ImageType.DEFAULT)).setup().get();
        assertEquals(ShowImageActivityKt.DEFAULT_IMAGES.length, defaults.getBinding().imagesView.getAdapter().getItemCount());
    }

    @Test
    public void videoScreenPlaysTheChosenClipSwitchesAndReleases() throws Exception {
        String first = knownVideo(context, R.raw.video_wall_1);
        String third = knownVideo(context, R.raw.video_wall_3);
        ActivityController<VideoWallpaperActivity> controller = Robolectric.buildActivity(VideoWallpaperActivity.class).setup();
        VideoWallpaperActivity activity = controller.get();
        long until = SystemClock.uptimeMillis() + 5000;
        while (activity.player == null && SystemClock.uptimeMillis() < until) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        MediaPlayer player = activity.player.mediaPlayer;
        assertEquals(Uri.parse(first), shadowOf(player).getSourceUri());
        assertEquals(State.STARTED, shadowOf(player).getState());

        activity.getBinding().videosView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Uri.parse(third), shadowOf(player).getSourceUri());
        assertEquals(State.STARTED, shadowOf(player).getState());
        assertEquals(third, context.getSharedPreferences("wallpaper_engine", 0).getString("engine_video", null));

        activity.getBinding().closeBtn.performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(State.END, shadowOf(player).getState());
    }
}
