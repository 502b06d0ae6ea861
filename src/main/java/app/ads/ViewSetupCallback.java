package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.priradex.transparentlauncher.screenlivewallpaper.InitiatingScreenTRCS;
import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SmokeSettingsActivity;

import java.util.Objects;

/**
 * Kind 0 expects InitiatingScreenTRCS, and any other kind expects SmokeSettingsActivity. The
 * constructor takes any f.h_2, so a mismatch fails only at the cast in a().
 */
public final class ViewSetupCallback implements k5.c_2 {
    public final int kind;
    public final Object target;

    public ViewSetupCallback(f.h_2 activity, int i) {
        this.kind = i;
        this.target = activity;
    }

    @Override
    public final void a(k5.b_2 status) {
        switch (this.kind) {
            case 0:
                InitiatingScreenTRCS initiatingScreenTRCS = (InitiatingScreenTRCS) this.target;
                int i = InitiatingScreenTRCS.NOT_SET;
                Objects.requireNonNull(initiatingScreenTRCS);
                // The splash interstitial request starts before the banner container is looked up.
                p5.a_2.load(initiatingScreenTRCS, "ca-app-pub-0000000000000000/0000000004", new e5.f_2(new e5.f_2.a_2()), new SplashInterstitialLoadCallback(initiatingScreenTRCS));
                initiatingScreenTRCS.adContainer = (FrameLayout) initiatingScreenTRCS.findViewById(R.id.am_banner_splash_init);
                // Posting to the container defers the step to a later UI-thread message, after the
                // current layout pass.
                initiatingScreenTRCS.adContainer.post(new t1.q_2(initiatingScreenTRCS, 4));
                return;
            default:
                SmokeSettingsActivity smokeSettingsActivity = (SmokeSettingsActivity) this.target;
                int i2 = SmokeSettingsActivity.DEFAULT_FLAGS;
                ee.i_2.h(smokeSettingsActivity, "this$0");
                // The rewarded ad load starts before any views are bound.
                smokeSettingsActivity.loadRewardedAd();
                // findViewById returns null when the id is missing. muteCheckBox and statusText
                // are stored without a check.
                View findViewById = smokeSettingsActivity.findViewById(R.id.btn_refresh_smoke_sett_main);
                ee.i_2.g(findViewById, "findViewById(R.id.btn_refresh_smoke_sett_main)");
                smokeSettingsActivity.refreshButton = (Button) findViewById;
                smokeSettingsActivity.muteCheckBox = (CheckBox) smokeSettingsActivity.findViewById(R.id.cb_start_muted_smoke_sett_main);
                smokeSettingsActivity.statusText = (TextView) smokeSettingsActivity.findViewById(R.id.tv_video_status_smoke_sett_main);
                Button button = smokeSettingsActivity.refreshButton;
                // loadNativeAd runs only when the refresh button was found. Otherwise the branch
                // ends in the throw below.
                if (button != null) {
                    button.setOnClickListener(new ActionClickListener(smokeSettingsActivity, 2));
                    smokeSettingsActivity.loadNativeAd();
                    return;
                }
                ee.i_2.F("refresh");
                throw null;
        }
    }
}
