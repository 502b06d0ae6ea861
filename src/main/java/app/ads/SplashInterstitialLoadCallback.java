package app.ads;

import android.content.Intent;
import android.os.Handler;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;
import com.priradex.transparentlauncher.screenlivewallpaper.InitiatingScreenTRCS;

/**
 * Whatever the load result, the splash ends up either showing the ad or moving on to HomeActTrans.
 */
public class SplashInterstitialLoadCallback extends p5.b_2 {
    public final InitiatingScreenTRCS screen;

    public SplashInterstitialLoadCallback(InitiatingScreenTRCS initiatingScreenTRCS) {
        this.screen = initiatingScreenTRCS;
    }

    @Override
    public void b(Object obj) {
        p5.a_2 ad = (p5.a_2) obj;
        this.screen.adHelper = ad;
        if (ad != null) {
            ad.show(this.screen);
            this.screen.adHelper.setFullScreenContentCallback(new LaunchHomeAdCallback(this.screen));
            return;
        }
        // With no ad, opens HomeActTrans and finishes the splash so Back does not return to it.
        InitiatingScreenTRCS initiatingScreenTRCS = this.screen;
        initiatingScreenTRCS.startActivity(new Intent(this.screen, HomeActTrans.class));
        this.screen.finish();
    }

    @Override
    public void a(e5.m_2 loadAdError) {
        this.screen.adHelper = null;
        // A failed load waits 500 ms on the current thread's looper before continuing. new
        // Handler() throws if that thread has no looper.
        new Handler().postDelayed(new androidx.activity.c_2(this, 3), 500);
    }
}
