/*
 * Persists each toggle of a switch as the "random" boolean in its host activity's preferences. The
 * int id chooses which activity type the host is cast to before getPrefs is read.
 */
package listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.CarouselWallpaperActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.EngineMainActivity;

/** The shuffle switches (1 CarouselWallpaperActivity's, 2 EngineMainActivity's) save "random". */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final Activity activity;
    private final int id;

    public CheckedListener(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Any id other than 1 falls to the EngineMainActivity branch, so the id must match the
        // activity passed in, or the cast throws on the first toggle.
        SharedPreferences prefs = id == 1
                ? ((CarouselWallpaperActivity) activity).getPrefs()
                : ((EngineMainActivity) activity).getPrefs();
        prefs.edit().putBoolean("random", isChecked).apply();
    }
}
