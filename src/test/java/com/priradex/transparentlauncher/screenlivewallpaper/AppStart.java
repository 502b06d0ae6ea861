/*
 * Robolectric test that starts one activity of the app as a launcher would and writes an image of
 * its first screen. The local media server is stopped in finally, so a failure in any step below
 * still frees it.
 */
package com.priradex.transparentlauncher.screenlivewallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import localserver.LocalMediaServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the app in its host. The launcher intent is resolved from the
 * manifest (or -Dstart.activity names a screen), the Application and that activity are created
 * with the local server running, and the screen is saved as a PNG (-Dstart.png, default
 * target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void startsAndSavesTheScreen() throws Exception {
        LocalMediaServer server = LocalMediaServer.start(new File("stubs/media"), 0);
        try {
            // setPackage limits resolution to this app, so resolveActivity returns the app's own
            // launcher entry and not one from another package.
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            String name = System.getProperty("start.activity");
            if (name == null) {
                ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
                name = launcher.activityInfo.name;
            }
            intent.setClassName(RuntimeEnvironment.getApplication(), name);
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
            // Idling the main looper for a second lets main-thread work posted with a delay run
            // before the capture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            View screen = activity.getWindow().getDecorView();
            // ARGB_8888 keeps transparency. A decor view with zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("start.png", "target/screen.png"));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Quality 100 is ignored for PNG, which is lossless; the check only proves that bytes
            // were written.
            assertTrue(png.length() > 0);
        } finally {
            server.stop();
        }
    }
}
