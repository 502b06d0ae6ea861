package com.priradex.transparentlauncher.screenlivewallpaper;

import android.app.Activity;
import android.util.Log;

import e5.l_2;

/**
 * Full-screen callbacks for one app-open ad shown from activity. Dismissal and show failure end
 * the same way.
 */
public final class AppOpenFullScreenCallback extends l_2 {
    public final MyAppTransScreen screen;
    public final Activity activity;
    public final MyAppTransScreen.AppOpenAdManager state;
    public final MyAppTransScreen.AdCloseListener listener;
    public AppOpenFullScreenCallback(MyAppTransScreen screen, MyAppTransScreen.AppOpenAdManager state, MyAppTransScreen.AdCloseListener listener, Activity activity) {
        super();
        this.screen = screen;
        this.state = state;
        this.listener = listener;
        this.activity = activity;
    }
    /**
     * The ad reference and isShowingAd are cleared before the listener runs, so the listener sees
     * no ad in flight. The next ad is loaded last.
     */
    @Override
    public void a() {
        this.screen.appOpenAd = null;
        this.state.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        this.listener.onAdClosed();
        this.state.loadAd(this.activity);
    }
    @Override
    public void b(e5.a_2 adError) {
        this.screen.appOpenAd = null;
        this.state.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.b);
        this.listener.onAdClosed();
        this.state.loadAd(this.activity);
    }
    @Override
    public void c() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
