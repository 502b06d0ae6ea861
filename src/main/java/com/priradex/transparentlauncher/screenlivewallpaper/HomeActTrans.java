/*
 * Builds the screen in onCreate and wires every entry. Camera entries check the permission on each
 * tap, then go through openWithAd. Both native ads share loadNativeAd and showVideoStatus: each
 * refresh disables its button, swaps and destroys the previous ad, and re-enables the button on
 * failure or when there is no video. Back closes the drawer first, otherwise opens the exit dialog
 * and loads its ad; onDestroy releases both ads.
 */
package com.priradex.transparentlauncher.screenlivewallpaper;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.priradex.transparentlauncher.screenlivewallpaper.databinding.ActivityHomeTransBinding;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.MoreLiveWallsActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.PermDetailsActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.model.HomePagerAdapter;
import com.priradex.transparentlauncher.screenlivewallpaper.model.SupporterKt;

import app.ads.AdLoadTimer;
import app.ads.AdapterStatusListener;
import app.ads.BannerReloadTimer;
import app.ads.ClickDispatcher;
import app.ads.InterstitialReloadTimer;
import app.ads.MultiActionClickListener;
import app.ads.RefreshVideoEndListener;
import app.ads.TrackingInvoker;
import app.ads.VideoStatusEndListener;

/**
 * Home of the new version: a pager of the rain and more-walls pages, the two camera wallpapers
 * (transparent screen and mirror), each behind the camera permission screen and an interstitial,
 * a drawer, a native ad, and an exit dialog with its own native ad.
 */
public class HomeActTrans extends AppCompatActivity {
    public static final String TAG = "HomeActTrans";
    /** True while one of this screen's interstitials is on screen. */
    public static boolean isAdShowing = false;
    /** Whether the screens reached from here may show their interstitials. */
    public static boolean isAdEnabled = true;

    public ActivityHomeTransBinding binding;
    public FirebaseAnalytics analytics;
    /**
     * Replaced on each openWithAd call. It is public, so code outside this class can reach the
     * current dialog.
     */
    public ProgressDialog progressDialog;
    /**
     * Typed as Animator but built as an ObjectAnimator; the casts in onCreate rely on that.
     */
    public Animator menuAnimator;
    public InterstitialAd homeInterstitialAd;
    public InterstitialAd selectRainInterstitialAd;
    public InterstitialAd mirrorInterstitialAd;
    public InterstitialAd wallpaperInterstitialAd;
    public Button refreshButton;
    public Button secondRefreshButton;
    public CheckBox startMutedCheckBox;
    public TextView videoStatusText;
    public TextView secondVideoStatusText;
    /** Opens the camera permission screen; its result is not used: the user comes back to home and taps again. */
    public ActivityResultLauncher<Intent> resultLauncher;
    public Intent launcherInput;
    /**
     * The ad now shown in the home placeholder; it is destroyed when replaced and in onDestroy.
     */
    private UnifiedNativeAd homeNativeAd;
    private UnifiedNativeAd exitNativeAd;
    /**
     * Replaced on every back press that opens the dialog; refreshExitVideo reads its views from
     * whichever dialog is current.
     */
    private Dialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeTransBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        analytics = FirebaseAnalytics.getInstance(this);
        launcherInput = new Intent(this, PermDetailsActivity.class);
        // registerForActivityResult must run before the activity starts, which is why the call
        // sits in onCreate.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });

        binding.homePager.setAdapter(new HomePagerAdapter(position -> {
            // The callback receives the tapped page. Page 0 opens through an interstitial; any
            // other position opens MoreLiveWallsActivity at once, with no ad.
            if (position == 0) openWithAd(new AdLoadTimer(this, 1000, 1000));
            else startActivity(new Intent(this, MoreLiveWallsActivity.class));
            return kotlin.Unit.INSTANCE;
        }));
        binding.transBtn.setOnClickListener(v -> {
            // A refused check stops the tap before any progress dialog appears.
            if (hasCamera()) openWithAd(new InterstitialReloadTimer(this, 1000, 1000));
        });
        binding.mirrorBtn.setOnClickListener(v -> {
            if (hasCamera()) openWithAd(new BannerReloadTimer(this, 1000, 1000));
        });
        // navExit and the exit dialog's yes button share action 3, so they behave alike; the menu
        // button uses action 0.
        binding.menuBtn.setOnClickListener(new MultiActionClickListener(this, 0));
        binding.navExit.setOnClickListener(new MultiActionClickListener(this, 3));
        binding.navClose.setOnClickListener(v -> closeMenu());

        // The menu button pulses until the menu has been opened once.
        menuAnimator = ObjectAnimator.ofFloat(binding.menuBtn, View.ALPHA, 1f, 0.4f);
        ((ObjectAnimator) menuAnimator).setRepeatCount(ValueAnimator.INFINITE);
        ((ObjectAnimator) menuAnimator).setRepeatMode(ValueAnimator.REVERSE);
        menuAnimator.start();
        binding.drawerLayout.addDrawerListener(new androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Cancelling stops the pulse at whatever alpha it has reached.
                menuAnimator.cancel();
            }
        });

        MobileAds.initialize(this, new AdapterStatusListener(this));
        SupporterKt.getSupporter().checkUpdateRemote(this);
    }

    /** Camera wallpapers need the camera: without the permission, its screen opens instead. */
    private boolean hasCamera() {
        // Checked on every tap rather than cached, so a grant given on the permission screen
        // counts at the next tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) return true;
        new TrackingInvoker(this).invoke();
        return false;
    }

    /** Shows "Loading Ad" while the timer loads the interstitial that leads on. */
    private void openWithAd(android.os.CountDownTimer timer) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading_ad));
        // Not cancelable by back or an outside touch, so the dialog stays until other code
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        timer.start();
    }

    public void closeMenu() {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    /** Loads the home native ad; the refresh button waits until it is shown or has failed. */
    public void refreshVideo() {
        // Disabled first so a second load cannot start while one is pending.
        refreshButton.setEnabled(false);
        videoStatusText.setText("");
        loadNativeAd(startMutedCheckBox.isChecked(), binding.flAdplaceholderHmTransC, ad -> {
            // The old ad is destroyed only when the new one arrives, so a failed load keeps the
            // previous ad and its view.
            if (homeNativeAd != null) homeNativeAd.destroy();
            homeNativeAd = ad;
            showVideoStatus(ad, refreshButton, videoStatusText, new RefreshVideoEndListener(this));
        }, refreshButton);
    }

    private void refreshExitVideo() {
        secondRefreshButton.setEnabled(false);
        secondVideoStatusText.setText("");
        // Read from the current dialog on each refresh, so the muted choice is taken at that
        // moment.
        CheckBox muted = exitDialog.findViewById(R.id.cb_start_muted_exit_trans);
        loadNativeAd(muted.isChecked(), exitDialog.findViewById(R.id.fl_adplaceholder_exit_trans), ad -> {
            if (exitNativeAd != null) exitNativeAd.destroy();
            exitNativeAd = ad;
            showVideoStatus(ad, secondRefreshButton, secondVideoStatusText, new VideoStatusEndListener(this));
        }, secondRefreshButton);
    }

    private void loadNativeAd(boolean startMuted, FrameLayout placeholder,
                              UnifiedNativeAd.OnUnifiedNativeAdLoadedListener shown, Button refresh) {
        // startMuted goes into this request's video options, so it affects only ads loaded after
        // it is read.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(startMuted).build();
        new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000005")
                .forUnifiedNativeAd(ad -> {
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_am_n, null);
                    TextView headline = adView.findViewById(R.id.ad_headline);
                    headline.setText(ad.getHeadline());
                    // The headline is filled and registered before setNativeAd binds the ad to the
                    // view.
                    adView.setHeadlineView(headline);
                    adView.setNativeAd(ad);
                    // Cleared so a refresh swaps the ad view instead of stacking a second one.
                    placeholder.removeAllViews();
                    placeholder.addView(adView);
                    // Called only after the view is in place, so the shown callback sees the ad
                    // already on screen.
                    shown.onUnifiedNativeAdLoaded(ad);
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Only failure re-enables the button here; a successful load leaves that
                        // to showVideoStatus.
                        refresh.setEnabled(true);
                    }
                }).build()
                .loadAd(new AdRequest.Builder().build());
    }

    private static void showVideoStatus(UnifiedNativeAd ad, Button refresh, TextView status,
                                        com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks onEnd) {
        if (ad.getVideoController().hasVideoContent()) {
            // The aspect ratio prints with two decimals in the device locale. For example, 1.7778
            // becomes "1.78:1", or "1,78:1" where a comma is the decimal separator.
            status.setText(String.format(java.util.Locale.getDefault(), "Video status: Ad contains a %.2f:1 video asset.",
                    ad.getVideoController().getAspectRatio()));
            // With a video the button stays disabled; the callback passed in is the only thing
            // attached for the video's end.
            ad.getVideoController().setVideoLifecycleCallbacks(onEnd);
        } else {
            // Without a video nothing will end, so refresh is enabled at once.
            refresh.setEnabled(true);
            status.setText("Video status: Ad does not contain a video asset.");
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first; the exit dialog comes only once the drawer is
        // closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeMenu();
            return;
        }
        // A new dialog each time, with its refresh button and status text stored in the fields
        // refreshExitVideo reads.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_exit_hm_trans);
        secondRefreshButton = exitDialog.findViewById(R.id.btn_refresh_exit_trans);
        secondVideoStatusText = exitDialog.findViewById(R.id.tv_video_status_exit_trans);
        secondRefreshButton.setOnClickListener(v -> refreshExitVideo());
        exitDialog.findViewById(R.id.yes_btn).setOnClickListener(new MultiActionClickListener(this, 3));
        exitDialog.findViewById(R.id.no_btn).setOnClickListener(new MultiActionClickListener(exitDialog, 2));
        exitDialog.show();
        // Loading starts right after show, with the refresh button disabled until the first
        // result.
        refreshExitVideo();
    }

    @Override
    protected void onDestroy() {
        // Both ads are released here, since a refresh destroys only the ad it replaces.
        if (homeNativeAd != null) homeNativeAd.destroy();
        if (exitNativeAd != null) exitNativeAd.destroy();
        super.onDestroy();
    }
}
