/*
 * Resets app-open ad state once a full-screen ad stops, whether the user dismissed it or it failed
 * to show. Both paths clear the screen's ad reference and the manager's showing flag, tell the
 * close listener, then start loading the next ad with the stored activity. A successful show only
 * logs.
 */
package com.priradex.transparentlauncher.screenlivewallpaper;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    /**
     * Holds the appOpenAd reference that is cleared once the current ad can no longer be shown.
     */
    public final MyAppTransScreen screen;
    public final Activity activity;
    public final MyAppTransScreen.AppOpenAdManager state;
    public final MyAppTransScreen.AdCloseListener listener;
    /**
     * The four references are captured once so the callbacks can act after the ad closes, long
     * after the caller has returned.
     */
    public AppOpenFullScreenCallback(MyAppTransScreen screen, MyAppTransScreen.AppOpenAdManager state, MyAppTransScreen.AdCloseListener listener, Activity activity) {
        super();
        this.screen = screen;
        this.state = state;
        this.listener = listener;
        this.activity = activity;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        // Dropping the reference first means the used ad object is not offered again. An app-open
        // ad can be shown only once.
        this.screen.appOpenAd = null;
        this.state.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        this.listener.onAdClosed();
        // Starts preloading a replacement right away, so the next show request can find an ad
        // ready.
        this.state.loadAd(this.activity);
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Takes the same path as dismissal, so a failed show still reaches onAdClosed and the
        // caller's flow is not left waiting.
        this.screen.appOpenAd = null;
        this.state.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        this.listener.onAdClosed();
        this.state.loadAd(this.activity);
    }
    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
