/*
 * Loads and shows a full-screen app-open ad whenever the app process comes to the foreground. The
 * constructor registers for activity callbacks, which keep currentActivity pointing at the last
 * started or resumed activity, and for process lifecycle events, whose ON_START calls
 * showAdIfAvailable. If no fresh ad is cached, that call requests one through loadAd instead, and
 * the load callback stores the ad and its load time. After an ad is dismissed it is dropped and
 * the next one is requested, so at most one ad is cached.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.myutilityappopen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.priradex.transparentlauncher.screenlivewallpaper.MyAppTransScreen;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Static, so the cached ad is shared across instances; null means nothing is loaded or the
     * last ad was shown and dismissed.
     */
    public static AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    private final MyAppTransScreen app;
    /**
     * Becomes true only once the ad is actually on screen and is reset on dismissal, which blocks
     * a second show while one is displayed.
     */
    private static boolean isShowingAd = false;
    /**
     * Epoch milliseconds of the last successful load, 0 before any load.
     */
    private long loadTime = 0;

    public AppOpenManager(MyAppTransScreen app) {
        this.app = app;
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private boolean wasLoadedWithin(long numHours) {
        // Example: with numHours 4 the limit is 4 × 3,600,000 = 14,400,000 ms, so an ad loaded
        // three hours ago counts as fresh and one loaded five hours ago does not.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000L;
        return dateDifference < numMilliSecondsPerHour * numHours;
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    public void loadAd() {
        // A fresh cached ad skips the request, while a stale or missing ad falls through and is
        // replaced.
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                    }

                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        // This runs asynchronously after load returns, and until then
                        // isAdAvailable stays false, so an ON_START arriving meanwhile starts
                        // another load.
                        AppOpenManager.appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }
                };
        AdRequest request = createAdRequest();
        AppOpenAd.load(app, "ca-app-pub-0000000000000000/0000000000", request, 1, loadCallback);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadedWithin(4);
    }

    public void showAdIfAvailable() {
        // Both blocking cases call loadAd; while an ad is showing, isAdAvailable is still true, so
        // loadAd returns at once.
        if (isShowingAd||!isAdAvailable()) {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
            return;
        }
        Log.d("AppOpenManager", "Will show ad.");
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        AppOpenManager.isShowingAd = true;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dropping the reference before loading makes isAdAvailable false, so
                        // loadAd actually issues a new request.
                        AppOpenManager.appOpenAd = null;
                        AppOpenManager.isShowingAd = false;
                        AppOpenManager.this.loadAd();
                    }
                };
        // The ad is shown over currentActivity, which the lifecycle callbacks below keep up to
        // date.
        appOpenAd.show(currentActivity, fullScreenContentCallback);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, not only the current one, and set again on the
        // next start or resume.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Driven by the process lifecycle, so this runs when the app as a whole returns to the
     * foreground, not on each activity switch inside it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }
}
