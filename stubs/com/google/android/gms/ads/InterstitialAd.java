/*
 * Stand-in for the pre-20 com.google.android.gms.ads.InterstitialAd (AdMob is not served in a
 * version that holds it). No network: loadAd answers through AdLoads, later on the main looper,
 * with a loaded ad unless a test set AdLoads.failNextLoad; show() reports opened, then closed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private AdListener listener = new AdListener() {
    };
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * This loads even with no ad unit id set, unlike AdMob's, which throws IllegalStateException
     * then.
     */
    public void loadAd(AdRequest request) {
        // the listener is read when the answer arrives: callers may set it after loadAd
        AdLoads.answer(() -> {
            loaded = true;
            listener.onAdLoaded();
        }, error -> listener.onAdFailedToLoad(error.getCode()));
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onAdOpened());
        main.post(() -> listener.onAdClosed());
    }
}
