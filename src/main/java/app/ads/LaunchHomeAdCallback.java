package app.ads;

import android.content.Intent;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;
import com.priradex.transparentlauncher.screenlivewallpaper.InitiatingScreenTRCS;

// go to home page and finish this activity
public class LaunchHomeAdCallback extends e5.l_2 {

    public final InitiatingScreenTRCS activity;

    public LaunchHomeAdCallback(InitiatingScreenTRCS layoutInitiatingScreenTRCS) {
        super();
        activity = layoutInitiatingScreenTRCS;
    }


    /**
     * Order matters: the home screen is started before this activity finishes, and adHelper is
     * dropped last.
     */
    @Override
    public void a() { // launch home page on ad close
        int defaultValue = InitiatingScreenTRCS.DEFAULT_VALUE;
        activity.startActivity(new Intent(activity, HomeActTrans.class));
        activity.finish();
        // Clearing adHelper means the finished activity no longer references the helper.
        activity.adHelper = null;
    }

    /**
     * Both of these callbacks are empty, so only a() moves the user onward.
     */
    @Override
    public void b(e5.a_2 adError) {
    }

    @Override
    public void c() {
    }
}
