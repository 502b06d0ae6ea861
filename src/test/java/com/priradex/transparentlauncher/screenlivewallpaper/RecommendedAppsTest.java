package com.priradex.transparentlauncher.screenlivewallpaper;

import static com.priradex.transparentlauncher.screenlivewallpaper.WaitsKt.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import localserver.LocalMediaServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RecommendedAppsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String row(String name, String store, String image) {
        return "{\"c\":[{\"v\":\"" + name + "\"},{\"v\":null},{\"v\":\"" + store + "\"},{\"v\":\"" + image + "\"}]}";
    }

    @Test
    public void theGridShowsTheSheetsAppsFromTheServerAndATapOpensTheStorePage() throws Exception {
        // the Google Sheets answer (JSONP) and the app icons, on the local server
        String sheet = "/*O_o*/\ngoogle.visualization.Query.setResponse({\"status\":\"ok\",\"table\":{\"rows\":["
                + row("One", "details?id=com.example.one", "https://icons.example/one.png") + ","
                + row("Two", "details?id=com.example.two", "https://icons.example/two.png") + "]}});";
        Files.write(new File(folder.getRoot(), "tq").toPath(), sheet.getBytes(StandardCharsets.UTF_8));
        for (String icon : new String[]{"one", "two"})
            ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", new File(folder.getRoot(), icon + ".png"));
        LocalMediaServer server = LocalMediaServer.start(folder.getRoot(), 0);
        // networks named as a device names them (Robolectric's default ones have no type name)
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo())
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        try {
            RecommendedApps apps = Robolectric.buildActivity(RecommendedApps.class).setup().get();
            GridView grid = apps.findViewById(R.id.listView1);
            idleUntil(() -> grid.getAdapter().getCount() == 2);
            assertEquals(2, grid.getAdapter().getCount());
            assertEquals("details?id=com.example.two", apps.getSharedPreferences("DynamicRecApps", Context.MODE_PRIVATE)
                    .getString("recAppImage_playstore_url_1", null));
            assertTrue(new File(apps.getFilesDir(), "recAppImage1.png").exists());

            // the grid's own cell, laid out, gets the saved icon in place of the placeholder
            idleUntil(() -> grid.getChildCount() == 2 && shadowOf(((ImageView) grid.getChildAt(1)
                    .findViewById(R.id.imageView_rec)).getDrawable()).getCreatedFromResId() != R.drawable.loading);
            View cell = grid.getChildAt(1);
            ImageView icon = cell.findViewById(R.id.imageView_rec);
            int from = shadowOf(icon.getDrawable()).getCreatedFromResId();
            assertTrue(from != R.drawable.loading && from != R.drawable.error && icon.getDrawable() instanceof BitmapDrawable);

            grid.performItemClick(cell, 1, 0);
            assertEquals("market://details?id=com.example.two", shadowOf(apps).getNextStartedActivity().getDataString());
        } finally {
            server.stop();
        }
    }
}
