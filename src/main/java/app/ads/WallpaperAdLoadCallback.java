package app.ads;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class WallpaperAdLoadCallback extends p5.b_2 {

    public final HomeActTrans activity;

    public WallpaperAdLoadCallback(HomeActTrans activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(e5.m_2 loadAdError) {
        // After a failed load the field is null, so later checks see no ad.
        activity.wallpaperInterstitialAd = null;
    }

    @Override
    public void b(Object ad) {
        p5.a_2 interstitialAd = (p5.a_2) ad;
        activity.wallpaperInterstitialAd = interstitialAd;

        // Both callbacks are attached right after the ad is stored and reach it through this
        // callback's activity.
        interstitialAd.setFullScreenContentCallback(new WallpaperAdCallback(this));

        activity.wallpaperInterstitialAd.setOnPaidEventListener(new WallpaperPaidEventListener(this));

        // The t1.q_2 runnable runs on a new single-thread executor, off the calling thread.
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(new t1.q_2(this, 3));
    }
}
