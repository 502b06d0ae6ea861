package app.click;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;

import java.util.concurrent.Executors;

import app.ads.ScreenActionRunnable;

import kotlin.jvm.internal.Intrinsics;

public final class SelectRainAdLoadCallback extends p5.b_2 {
    public final SelectRainMainAct activity;

    public SelectRainAdLoadCallback(SelectRainMainAct activity) {
        this.activity = activity;
    }

    @Override
    public void a(e5.m_2 loadAdError) {

        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // A failed load leaves no ad held, so the next timer finish retries.
        this.activity.adManager = null;
    }

    @Override
    public void b(Object loaded) {

        p5.a_2 interstitialAd = (p5.a_2) loaded;
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        // Stores the ad and attaches SelectRainAdCallback before ScreenActionRunnable runs on a
        // separate thread.
        this.activity.adManager = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new SelectRainAdCallback(this.activity));
        Executors.newSingleThreadExecutor().execute(new ScreenActionRunnable(this.activity, 3));
    }
}
