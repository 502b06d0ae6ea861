package app.click;

import android.util.Log;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.MoreLiveWallsActivity;

/**
 * Clearing adLoader in a and b lets AdTimer load a new ad on its next finish.
 */
public final class InterstitialCallback extends e5.l_2 {
    public final MoreLiveWallsActivity activity;

    public InterstitialCallback(MoreLiveWallsActivity moreLiveWallsActivity) {
        this.activity = moreLiveWallsActivity;
    }

    @Override
    public final void a() {
        this.activity.adLoader = null;
        // a also finishes the activity, while b keeps it open.
        this.activity.finish();
    }

    @Override
    public final void b(e5.a_2 adError) {
        ee.i_2.h(adError, "adError");
        this.activity.adLoader = null;
    }

    @Override
    public final void c() {
        Log.d("TAG", "The ad was shown.");
    }
}
