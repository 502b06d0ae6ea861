package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.MyMirrorWallpaperService;

public class MirrorWallpaperAdCallback extends FullScreenContentCallback {

    public final MirrorAdLoadCallback activity;

    public MirrorWallpaperAdCallback(MirrorAdLoadCallback loadCallback) {
        super();
        this.activity = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        activity.activity.mirrorInterstitialAd = null;

        // The ad is cleared before this block, so even a failed picker launch leaves no stale ad
        // behind.
        try {
            // Opens the system live wallpaper picker with MyMirrorWallpaperService preselected.
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(activity.activity, MyMirrorWallpaperService.class));
            activity.activity.startActivity(intent);
        }
        catch (Exception e) {
            // Any exception while starting the picker, for example no activity for the intent,
            // ends in a short toast instead of a crash.
            e.printStackTrace();
            Toast.makeText(activity.activity, "Wallpaper not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failure to show also clears the ad, then opens the picker as a dismissal does.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        activity.activity.mirrorInterstitialAd = null;
        // A failed show leads on as a dismissal does.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "The ad was shown.");
    }
}
