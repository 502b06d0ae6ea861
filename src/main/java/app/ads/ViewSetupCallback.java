/*
 * Runs after the mobile ads SDK has initialised and prepares ads on one of two screens. For the
 * splash screen, it starts loading the splash interstitial, whose callback decides when to move
 * on. It then posts banner placement to the banner container, so the placement runs after that
 * view has been laid out. For the smoke settings screen, it loads a rewarded ad, binds the refresh
 * button, mute box and status text, wires the refresh button to a kind-2 ActionClickListener, and
 * loads a native ad.
 */
package app.ads;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.priradex.transparentlauncher.screenlivewallpaper.InitiatingScreenTRCS;
import com.priradex.transparentlauncher.screenlivewallpaper.R;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SmokeSettingsActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 expects InitiatingScreenTRCS, and any other kind expects SmokeSettingsActivity. The
 * constructor takes any AppCompatActivity, so a mismatch fails only at the cast in onInitializationComplete().
 */
public final class ViewSetupCallback implements OnInitializationCompleteListener {
    public final int kind;
    public final Object target;

    public ViewSetupCallback(AppCompatActivity activity, int i) {
        this.kind = i;
        this.target = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        switch (this.kind) {
            case 0:
                InitiatingScreenTRCS initiatingScreenTRCS = (InitiatingScreenTRCS) this.target;
                Objects.requireNonNull(initiatingScreenTRCS);
                // The interstitial load starts before the banner; SplashInterstitialLoadCallback
                // later shows that ad or opens the home screen.
                InterstitialAd.load(initiatingScreenTRCS, "ca-app-pub-0000000000000000/0000000004", new AdRequest.Builder().build(), new SplashInterstitialLoadCallback(initiatingScreenTRCS));
                initiatingScreenTRCS.adContainer = (FrameLayout) initiatingScreenTRCS.findViewById(R.id.am_banner_splash_init);
                // Posting to the container runs placement after that view has been laid out, so
                // its width can be used. A width of 0 still falls back to the screen width.
                initiatingScreenTRCS.adContainer.post(() -> placeSplashBanner(initiatingScreenTRCS));
                return;
            default:
                SmokeSettingsActivity smokeSettingsActivity = (SmokeSettingsActivity) this.target;
                smokeSettingsActivity.loadRewardedAd();
                View findViewById = smokeSettingsActivity.findViewById(R.id.btn_refresh_smoke_sett_main);
                // Throws if the layout has no refresh button, before any listener is attached.
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.btn_refresh_smoke_sett_main)");
                smokeSettingsActivity.refreshButton = (Button) findViewById;
                // The mute box and status text are cast without a check, so a missing view leaves
                // its field null.
                smokeSettingsActivity.muteCheckBox = (CheckBox) smokeSettingsActivity.findViewById(R.id.cb_start_muted_smoke_sett_main);
                smokeSettingsActivity.statusText = (TextView) smokeSettingsActivity.findViewById(R.id.tv_video_status_smoke_sett_main);
                Button button = smokeSettingsActivity.refreshButton;
                // The click listener and the native ad load both depend on the button being bound;
                // otherwise an uninitialised-property exception is thrown.
                if (button != null) {
                    button.setOnClickListener(new ActionClickListener(smokeSettingsActivity, 2));
                    smokeSettingsActivity.loadNativeAd();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("refresh");
                throw null;
        }
    }

    /** The splash's adaptive banner, as wide as its container, reporting paid impressions. */
    private static void placeSplashBanner(InitiatingScreenTRCS screen) {
        // A new AdView is made on each call, and the container is emptied first, so only this
        // banner remains in it.
        screen.bannerAdView = new AdView(screen);
        screen.bannerAdView.setAdUnitId(screen.adUnitId);
        screen.adContainer.removeAllViews();
        screen.adContainer.addView(screen.bannerAdView);
        // The metrics come from the app resources, not from the window's display.
        DisplayMetrics displayMetrics = screen.getResources().getDisplayMetrics();
        float width = screen.adContainer.getWidth();
        // Banner width in dp, falling back to the screen width before layout
        int adWidth = (int) (((width == 0.0f) ? displayMetrics.widthPixels : width) / displayMetrics.density);
        // The size is set before loadAd, as AdView requires.
        screen.bannerAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(screen, adWidth));
        screen.bannerAdView.loadAd(new AdRequest.Builder().build());
        // Paid impressions of this banner go to an InitiatingPaidEventListener for the splash
        // screen.
        screen.bannerAdView.setOnPaidEventListener(new InitiatingPaidEventListener(screen));
    }
}
