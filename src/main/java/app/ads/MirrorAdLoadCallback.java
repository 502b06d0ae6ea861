package app.ads;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MirrorAdLoadCallback extends p5.b_2 {

    public final HomeActTrans activity;

    public MirrorAdLoadCallback(HomeActTrans activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(e5.m_2 loadAdError) {
        // After a failed load the field is null, so later checks see no ad.
        activity.mirrorInterstitialAd = null;
    }

    @Override
    public void b(Object ad) {
        p5.a_2 interstitialAd = (p5.a_2) ad;
        activity.mirrorInterstitialAd = interstitialAd;

        // Both callbacks are attached right after the ad is stored and reach it through this
        // callback's activity.
        interstitialAd.setFullScreenContentCallback(new MirrorWallpaperAdCallback(this));

        activity.mirrorInterstitialAd.setOnPaidEventListener(new MirrorPaidEventListener(this));

        // The l_2 runnable runs on a new single-thread executor, off the calling thread.
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(new androidx.emoji2.text.l_2(this, 5));
    }
}
