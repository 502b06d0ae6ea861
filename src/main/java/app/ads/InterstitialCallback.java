package app.ads;

import android.content.Intent;
import android.util.Log;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;

/**
 * Full-screen callbacks for the interstitial held in the owner's activity.
 */
public class InterstitialCallback extends e5.l_2 {
    public final InterstitialLoadCallback owner;

    public InterstitialCallback(InterstitialLoadCallback loadCallback) {
        this.owner = loadCallback;
    }

    @Override
    public void a() {
        // Clearing the field in both a and b means kind 0 of ScreenActionRunnable will not show a
        // consumed ad again.
        this.owner.activity.selectRainInterstitialAd = null;
        HomeActTrans homeActTrans = this.owner.activity;
        homeActTrans.startActivity(new Intent(this.owner.activity, SelectRainMainAct.class));
    }

    @Override
    public void b(e5.a_2 adError) {
        this.owner.activity.selectRainInterstitialAd = null;
    }

    @Override
    public void c() {
        Log.d("TAG", "The ad was shown.");
    }
}
