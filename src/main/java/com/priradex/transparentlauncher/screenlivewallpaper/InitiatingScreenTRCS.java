package com.priradex.transparentlauncher.screenlivewallpaper;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.CloseableCoroutineScope;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import c8.k2_2;

import callbacks.ConsentGatheringCallback;

import com.google.firebase.analytics.FirebaseAnalytics;

import consentfailure.ConsentUpdateFailureListener;
import consentupdate.ConsentUpdateSuccessListener;

import e5.i_2;

import f.h_2;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.ViewSetupCallback;

import oe.f0_2;
import oe.r1_2;
import oe.s0_2;
import oe.s_2;
import oe.v1_2;

import te.r_2;

import app.video.decompress.DecompileVideosCoroutine;
import app.video.decompress.ScopedViewModel;

import wd.f_2;

/**
 * Start screen. It begins the video work in a ViewModel scope, then requests a consent update and
 * sets up ads once ads may be requested.
 */
public class InitiatingScreenTRCS extends h_2 {
    public static final int NOT_SET = 0;

    public i_2 bannerAdView;
    public FrameLayout adContainer;
    public consent.ConsentManager consentManager;
    public p5.a_2 adHelper;
    /**
     * Set on the first initializeAds call, so the ad setup runs at most once, however often
     * consent paths call it.
     */
    public final AtomicBoolean adRequested = new AtomicBoolean(false);

    {
        new Handler(Looper.getMainLooper());
    }

    public FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
    public String adUnitId = "ca-app-pub-0000000000000000/0000000000";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.init_screen_trcs);
        ProgressBar progressBar = findViewById(R.id.splash_progress_bar_id);

        // Set up the ViewModel and launch its work in the ViewModel's coroutine scope
        ViewModelStore store = z();
        ViewModelProvider.Factory factory = l();
        k1.a_2 extras = k2_2.l(this);
        ViewModel viewModel = (ScopedViewModel) new ViewModelProvider(store, factory, extras).get(ScopedViewModel.class);
        String[] names = {"smoke"};
        // Uses the same tag key as the ViewModel's own coroutine scope. Work launched here is tied
        // to the ViewModel's lifetime, not the activity's, so it survives rotation.
        f0_2 scope = (f0_2) viewModel.getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (scope == null) {
            s_2 job = b1.a_2.d(null, 1);
            s0_2 dispatchers = s0_2.a;
            v1_2 mainDispatcher = r_2.a.z0();
            f_2 coroutineContext = f_2.a_2.a_3.d((r1_2) job, mainDispatcher);
            // setTagIfAbsent keeps any scope already stored under the key, so a ViewModel never
            // holds two scopes.
            scope = viewModel.setTagIfAbsent("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
                    new CloseableCoroutineScope(coroutineContext));
        }
        o6.a_2.K(scope, null, 0, new DecompileVideosCoroutine(names, this, null), 3, null);

        Context context = getApplicationContext();
        // One shared ConsentManager for the process. It is built with the application context so
        // it does not hold this activity.
        if (consent.ConsentManager.instance == null) {
            consent.ConsentManager.instance = new consent.ConsentManager(context);
        }
        consent.ConsentManager manager = consent.ConsentManager.instance;
        consentManager = manager;
        ConsentGatheringCallback gatheringCallback = new ConsentGatheringCallback(this, 8);
        m8.a_2.a_3 _builder = new m8.a_2.a_3(this);
        _builder.a.add("TEST-DEVICE-HASHED-ID");
        m8.a_2 _param = _builder.a();
        m8.d_2.a_2 _paramBuilder = new m8.d_2.a_2();
        _paramBuilder.a = _param;
        m8.d_2 _params = new m8.d_2(_paramBuilder);
        manager.consentInformation.requestConsentInfoUpdate(this, _params,
                new ConsentUpdateSuccessListener(this, gatheringCallback),
                new ConsentUpdateFailureListener(gatheringCallback));
        // Consent stored from an earlier session may already allow ads, so ads start now without
        // waiting for the update callbacks.
        if (consentManager.consentInformation.canRequestAds()) {
            initializeAds();
        }
    }

    @Override
    public void onDestroy() {
        // Stays null until ads are set up, so every lifecycle call checks it first.
        if (bannerAdView != null) {
            bannerAdView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.c();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        if (bannerAdView != null) {
            bannerAdView.d();
        }
        super.onResume();
    }

    public final void initializeAds() {
        if (adRequested.getAndSet(true)) {
            return; // Already requested
        }
        b8.d_2.K(this, new ViewSetupCallback(this, 0));
    }

}
