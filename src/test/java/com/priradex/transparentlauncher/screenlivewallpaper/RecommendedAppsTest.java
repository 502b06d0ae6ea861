/*
 * Checks the recommended-apps grid against a local HTTP server. The screen reads a sheet response
 * served at /tq, shows its rows in the grid, saves each app's store path in the DynamicRecApps
 * preferences and saves each icon as recAppImageN.png in the files folder. The first test serves
 * the sheet and icons from files through LocalMediaServer and follows a tap through to a market:
 * intent. The second test uses its own HttpServer, which blocks the first icon until the screen
 * has been opened again on a changed sheet. It then checks that the saved store paths still belong
 * to the first sheet's apps, in order. nameNetworks runs before each screen opens.
 */
package com.priradex.transparentlauncher.screenlivewallpaper;

import static com.priradex.transparentlauncher.screenlivewallpaper.WaitsKt.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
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

    /**
     * Builds one sheet row as JSON: cell 0 holds the name, cell 1 is null, cell 2 holds the store
     * path and cell 3 holds the icon URL. For row("One", "details?id=x", "u") it gives
     * {"c":[{"v":"One"},{"v":null},{"v":"details?id=x"},{"v":"u"}]}. The values are pasted in
     * unescaped, so they must hold no quote or backslash.
     */
    private static String row(String name, String store, String image) {
        return "{\"c\":[{\"v\":\"" + name + "\"},{\"v\":null},{\"v\":\"" + store + "\"},{\"v\":\"" + image + "\"}]}";
    }

    /** The Google Sheets answer (JSONP) with these rows. */
    private static String sheet(String rows) {
        // The caller joins rows with commas, and they land inside table.rows of the response; the
        // text around the JSON is kept as the screen receives it.
        return "/*O_o*/\ngoogle.visualization.Query.setResponse({\"status\":\"ok\",\"table\":{\"rows\":[" + rows + "]}});";
    }

    /** Networks named as a device names them (Robolectric's default ones have no type name). */
    private static void nameNetworks() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets the hidden type-name field by reflection: WIFI for Wi-Fi networks and MOBILE for
        // every other type.
        for (NetworkInfo info : cm.getAllNetworkInfo())
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
    }

    @Test
    public void theGridShowsTheSheetsAppsFromTheServerAndATapOpensTheStorePage() throws Exception {
        // the sheet and the app icons, on the local server
        String sheet = sheet(row("One", "details?id=com.example.one", "https://icons.example/one.png") + ","
                + row("Two", "details?id=com.example.two", "https://icons.example/two.png"));
        // The server hands out files by name, so the sheet is a file called tq next to the icons.
        Files.write(new File(folder.getRoot(), "tq").toPath(), sheet.getBytes(StandardCharsets.UTF_8));
        for (String icon : new String[]{"one", "two"})
            ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", new File(folder.getRoot(), icon + ".png"));
        // Port 0 lets the server pick a free port; the finally block stops it even when an
        // assertion fails.
        LocalMediaServer server = LocalMediaServer.start(folder.getRoot(), 0);
        nameNetworks();
        try {
            RecommendedApps apps = Robolectric.buildActivity(RecommendedApps.class).setup().get();
            GridView grid = apps.findViewById(R.id.listView1);
            // The sheet arrives from background work, so the wait lets the main looper and that
            // work run until both rows are in the adapter.
            idleUntil(() -> grid.getAdapter().getCount() == 2);
            assertEquals(2, grid.getAdapter().getCount());
            // Preference keys carry the row index, so the second row, Two, is saved under suffix 1
            // and its icon as recAppImage1.png.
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

    @Test
    public void openedAgainWhileTheFirstDownloadRunsTheGridListsTheSheetAndEachIconKeepsItsApp() throws Exception {
        // a server that holds the first icon until the screen is open again, on a changed sheet
        CountDownLatch held = new CountDownLatch(1), release = new CountDownLatch(1);
        // Counts the /tq requests: the first request gets rows A and B, and every later one gets
        // only C.
        AtomicInteger sheets = new AtomicInteger();
        // Bound to loopback on a free port; a backlog of 0 leaves the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The body is buffered first so that the Content-Length header can carry its exact size.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (path.equals("/tq")) {
                body.write(sheet(sheets.getAndIncrement() == 0
                        ? row("A", "details?id=com.example.a", "https://icons.example/a.png") + "," + row("B", "details?id=com.example.b", "https://icons.example/b.png")
                        : row("C", "details?id=com.example.c", "https://icons.example/c.png")).getBytes(StandardCharsets.UTF_8));
            } else {
                // Serving a.png counts held down and then blocks this server thread until release,
                // so the first screen's download of icon 0 stays in flight.
                if (path.equals("/a.png")) {
                    held.countDown();
                    try { release.await(); } catch (InterruptedException e) { throw new IOException(e); }
                }
                ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", body);
            }
            exchange.sendResponseHeaders(200, body.size());
            try (OutputStream out = exchange.getResponseBody()) { body.writeTo(out); }
        });
        // A cached pool lets other requests, such as the second sheet fetch, be served while a.png
        // is blocked; without an executor the server would handle one exchange at a time on a
        // single thread.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        // Points the app at this server through LocalMediaServer's setting property; the finally
        // block clears it again.
        System.setProperty(LocalMediaServer.SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        nameNetworks();
        try {
            // The first screen is not kept, because only its running download matters.
            Robolectric.buildActivity(RecommendedApps.class).setup();
            // Once held reaches zero, the first download is blocked on a.png.
            idleUntil(() -> held.getCount() == 0);
            RecommendedApps again = Robolectric.buildActivity(RecommendedApps.class).setup().get();
            // the serial executor runs this after the screen's own sheet fetch
            AtomicBoolean fetched = new AtomicBoolean();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> fetched.set(true));
            idleUntil(fetched::get);
            GridView grid = again.findViewById(R.id.listView1);
            // The grid is checked while the first download is still blocked.
            idleUntil(() -> grid.getChildCount() == 2);
            assertEquals(2, grid.getAdapter().getCount());

            release.countDown();
            SharedPreferences prefs = again.getSharedPreferences("DynamicRecApps", Context.MODE_PRIVATE);
            // The wait on recAppsFilesLength covers the save that follows the release.
            idleUntil(() -> prefs.getInt("recAppsFilesLength", 0) > 0);
            // Indices 0 and 1 hold A and B, the apps of the sheet served to the first request,
            // although the later request got a sheet with only C.
            assertEquals("details?id=com.example.a", prefs.getString("recAppImage_playstore_url_0", null));
            assertEquals("details?id=com.example.b", prefs.getString("recAppImage_playstore_url_1", null));
        } finally {
            // Counting down again does nothing when the latch is already at zero, and it frees a
            // blocked handler thread if an assertion failed before the release.
            release.countDown();
            System.clearProperty(LocalMediaServer.SETTING);
            server.stop(0);
        }
    }
}
