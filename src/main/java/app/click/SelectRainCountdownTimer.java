/*
 * Waits a set time and then, if SelectRainMainAct holds no interstitial yet, starts loading one;
 * SelectRainAdLoadCallback handles the result.
 */
package app.click;

import android.os.CountDownTimer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;

import java.util.Objects;

public final class SelectRainCountdownTimer extends CountDownTimer {
    public final SelectRainMainAct activity;


    public SelectRainCountdownTimer(long millisInFuture, SelectRainMainAct activity) {
        // Ticks every 50 ms, so a millisInFuture of 3000 gives about 60 onTick calls before
        // onFinish.
        super(millisInFuture, 50L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        SelectRainMainAct selectRainMainAct = this.activity;
        // Each tick only checks that the activity reference is non-null; no work is done until the
        // timer ends.
        Objects.requireNonNull(selectRainMainAct);

    }

    @Override
    public void onFinish() {
        SelectRainMainAct selectRainMainAct = this.activity;
        Objects.requireNonNull(selectRainMainAct);
        // Loads a new interstitial only when none is held yet
        if (this.activity.interstitialAd == null) {
            // A plain request with no extra targeting or extras.
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = requestBuilder.build();
            // Results arrive in SelectRainAdLoadCallback, which stores the ad on success and
            // clears interstitialAd on failure.
            InterstitialAd.load(this.activity, this.activity.interstitialAdUnitId, adRequest, new SelectRainAdLoadCallback(this.activity));
        }
    }
}
