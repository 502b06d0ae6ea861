/*
 * Splash screen that starts the app's background and ad setup. onCreate shows the layout, then
 * launches a coroutine in the ViewModel's scope for the "smoke" asset. It fetches or creates the
 * shared ConsentManager, asks the consent service for fresh info, and sends success and failure to
 * a gathering callback. If consent already allows ads, it initialises Mobile Ads. The adRequested
 * flag limits that initialisation to one call per activity instance. The banner's pause, resume
 * and destroy follow the activity lifecycle.
 */
package com.priradex.transparentlauncher.screenlivewallpaper;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import callbacks.ConsentGatheringCallback;

import com.google.firebase.analytics.FirebaseAnalytics;

import consentfailure.ConsentUpdateFailureListener;
import consentupdate.ConsentUpdateSuccessListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.ViewSetupCallback;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import app.video.decompress.DecompileVideosCoroutine;
import app.video.decompress.ScopedViewModel;

public class InitiatingScreenTRCS extends AppCompatActivity {
    public static final int NOT_SET = 0;

    public AdView bannerAdView;
    public FrameLayout adContainer;
    public consent.ConsentManager consentManager;
    public InterstitialAd interstitialAd;
    /**
     * Set on the first initializeAds call and never reset, so it records whether initialisation
     * has already been requested.
     */
    public final AtomicBoolean adRequested = new AtomicBoolean(false);

    {
        new Handler(Looper.getMainLooper());
    }

    public FirebaseAnalytics analytics;
    public String adUnitId = "ca-app-pub-0000000000000000/0000000000";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.init_screen_trcs);
        ProgressBar progressBar = findViewById(R.id.splash_progress_bar_id);

        // Set up the ViewModel and launch its work in the ViewModel's coroutine scope
        ViewModel viewModel = new ViewModelProvider(this).get(ScopedViewModel.class);
        // Names handed to the coroutine together with this activity.
        String[] names = {"smoke"};
        // The ViewModel's own coroutine scope. Work launched here is tied to the ViewModel's
        // lifetime, not the activity's, so it survives rotation.
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DecompileVideosCoroutine(names, this, null));

        Context context = getApplicationContext();
        // The instance is created lazily and reused, with the application context, so it does not
        // keep this activity alive after it is destroyed.
        if (consent.ConsentManager.instance == null) {
            consent.ConsentManager.instance = new consent.ConsentManager(context);
        }
        consent.ConsentManager manager = consent.ConsentManager.instance;
        consentManager = manager;
        ConsentGatheringCallback gatheringCallback = new ConsentGatheringCallback(this, 8);
        ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(this);
        debugSettingsBuilder.addTestDeviceHashedId("TEST-DEVICE-HASHED-ID");
        ConsentDebugSettings debugSettings = debugSettingsBuilder.build();
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        paramsBuilder.setConsentDebugSettings(debugSettings);
        ConsentRequestParameters params = paramsBuilder.build();
        // The update runs asynchronously. Its result reaches gatheringCallback through either the
        // success or the failure listener, never during this call.
        manager.consentInformation.requestConsentInfoUpdate(this, params,
                new ConsentUpdateSuccessListener(this, gatheringCallback),
                new ConsentUpdateFailureListener(gatheringCallback));
        // Checks the consent state as it stands now, which can come from an earlier session. Ads
        // can then start without waiting for the update above.
        if (consentManager.consentInformation.canRequestAds()) {
            initializeAds();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is released before the superclass teardown, and the null check covers runs
        // where no banner was ever created.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing the banner with the activity stops its refresh while the screen is hidden.
        // onResume restarts it.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        super.onResume();
    }

    public final void initializeAds() {
        // getAndSet is atomic, so if two callers race, only the first sees false and goes on.
        // Every later call returns here.
        if (adRequested.getAndSet(true)) {
            return; // Already requested
        }
        // Initialisation finishes asynchronously. Further setup runs in ViewSetupCallback once the
        // SDK reports back.
        MobileAds.initialize(this, new ViewSetupCallback(this, 0));
    }

}
