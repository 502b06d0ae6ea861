package app.click;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.MoreLiveWallsActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.ScreenActionRunnable;

public final class AdLoadCallback extends p5.b_2 {
    public final MoreLiveWallsActivity activity;

    public AdLoadCallback(MoreLiveWallsActivity moreLiveWallsActivity) {
        this.activity = moreLiveWallsActivity;
    }

    @Override
    public final void a(e5.m_2 loadAdError) {
        ee.i_2.h(loadAdError, "loadAdError");
        this.activity.adLoader = null;
    }

    @Override
    public final void b(Object obj) {
        p5.a_2 interstitialAd = (p5.a_2) obj;
        ee.i_2.h(interstitialAd, "interstitialAd");
        // The ad is stored before callbacks are attached, and InterstitialCallback later clears
        // this same field.
        this.activity.adLoader = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this.activity));
        p5.a_2 ad = this.activity.adLoader;
        ee.i_2.e(ad);
        ad.setOnPaidEventListener(new r4.s_2(this.activity, 6));
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        // ScreenActionRunnable runs on a new single-thread executor, off the calling thread.
        singleThreadExecutor.execute(new ScreenActionRunnable(this.activity, 1));
    }

}
