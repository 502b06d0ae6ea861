package app.ads;

import androidx.appcompat.widget.g1_2;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;

import java.util.concurrent.Executors;

/**
 * Load results for activity.selectRainInterstitialAd. A failed load leaves the field null.
 */
public class InterstitialLoadCallback extends p5.b_2 {
    public final HomeActTrans activity;

    public InterstitialLoadCallback(HomeActTrans homeActTrans) {
        this.activity = homeActTrans;
    }

    @Override
    public void a(e5.m_2 loadAdError) {
        this.activity.selectRainInterstitialAd = null;
    }

    @Override
    public void b(Object obj) {
        p5.a_2 ad = (p5.a_2) obj;
        this.activity.selectRainInterstitialAd = ad;
        // Both listeners are attached as soon as the ad is stored.
        ad.setFullScreenContentCallback(new InterstitialCallback(this));
        this.activity.selectRainInterstitialAd.setOnPaidEventListener(new PaidEventLogger(this));
        // Each successful load creates a new single-thread executor, so this task runs off the UI
        // thread.
        Executors.newSingleThreadExecutor().execute(new g1_2(this, 5));
    }
}
