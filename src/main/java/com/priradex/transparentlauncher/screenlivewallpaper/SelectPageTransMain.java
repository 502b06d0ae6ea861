/*
 * Lets the user pick one of four live wallpapers and hands that choice to the system wallpaper
 * picker, while surrounding the screen with ads. onCreate wires the four buttons to onClick, asks
 * for permissions, shows a one-time rating dialog, and starts the interstitial, the
 * com.facebook.ads native and banner, and the Google native loads. onClick builds a
 * CHANGE_LIVE_WALLPAPER intent naming one of this app's wallpaper services, or the generic chooser
 * on old platforms, and sends the trans and rain choices through the interstitial first. Ad
 * failures fall back to each other: a failed com.facebook.ads native reveals the Google native
 * layout, and a failed com.facebook.ads banner loads a Google adaptive banner. Ad objects held in
 * fields are destroyed in onDestroy, and the Google banner follows onPause and onResume.
 */
package com.priradex.transparentlauncher.screenlivewallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.priradex.transparentlauncher.screenlivewallpaper.myutilityappopen.AppFlags;
import com.priradex.transparentlauncher.screenlivewallpaper.myutilityappopen.AppOpenManager;
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.GrassRainVideoWallpaperService;
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.MyMirrorWallpaperService;
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.MyWallpaperService;
import com.priradex.transparentlauncher.screenlivewallpaper.servicesfold.RainVideoWallpaperService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own OnClickListener, so a single onClick dispatches on view id for all four
 * wallpaper buttons.
 */
public class SelectPageTransMain extends Activity implements View.OnClickListener {

    /**
     * Fades a clicked button from full opacity to 0.2. One instance is shared by all four buttons.
     */
    private AlphaAnimation alphaAnimation;
    private View transBtn, mirrorBtn, rainBtn, grassBtn;
    /**
     * The current com.facebook.ads native ad. It is kept so onAdLoaded can ignore callbacks for
     * any other ad and onDestroy can destroy it.
     */
    private NativeAd fbNativeAd;
    /**
     * The latest Google native ad. loadAdMobNative destroys the previous one when it replaces it,
     * and onDestroy destroys the last one.
     */
    private UnifiedNativeAd unifiedNativeAd;
    private NativeAdLayout fbNativeLayout;
    private LinearLayout fbNativeContainer;
    /**
     * Disabled while a Google native load is in flight. It is enabled again on load failure, on a
     * non-video ad, or when the ad's video ends.
     */
    private Button admobRefreshBtn;
    private TextView videoStatusTextView;
    /**
     * Read at each loadAdMobNative call to decide whether the native video starts muted.
     */
    private CheckBox startMutedCheckbox;
    /**
     * Shared by the trans and rain buttons, and reloaded after each close so a later click can
     * show it again.
     */
    private InterstitialAd admobInterstitial;
    AdView fbBannerView;
    /**
     * Google adaptive banner, created only from the com.facebook.ads banner's onError. It is null
     * until then, which is why onPause, onResume and onDestroy check it.
     */
    private com.google.android.gms.ads.AdView admobAdView;
    /**
     * Holds the fallback Google banner. Its measured width sets the banner size in createAdSize.
     */
    private FrameLayout adContainerView;
    /**
     * Google native layout. It is hidden in onCreate and made visible only when the
     * com.facebook.ads native ad fails.
     */
    LinearLayout admobNative;

    /**
     * Unit ids passed unchanged to the SDK constructors. The com.facebook.ads banner and the
     * Google native unit use inline literals instead.
     */
    String fbNativePlacementId = "YOUR_FB_NATIVE_PLACEMENT_ID";
    String admobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    String adMobBannerID = "YOUR_ADMOB_BANNER_UNIT_ID";



    @Override
    public void onBackPressed() {

        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }


    @Override
    public void onClick(View view) {

        view.startAnimation(alphaAnimation);
        switch (view.getId()) {
            case R.id.btn_install_trans_id:
                // Only the trans and rain buttons go through the interstitial. When isLoaded()
                // reports true, show() is called and the picker opens in the listener's onAdClosed.
                // Otherwise the picker opens at once.
                if (admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                    admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            // Requests a new interstitial as soon as the shown one closes, so a
                            // later trans or rain click can show an ad again instead of going
                            // straight to the picker.
                            admobInterstitial.loadAd(new AdRequest.Builder().build());

                            Intent intent = new Intent();
                            // ICE_CREAM_SANDWICH_MR1 is API 15, so this branch runs on API 16 and
                            // up. There the intent names this app's service in
                            // EXTRA_LIVE_WALLPAPER_COMPONENT, so the picker opens on its preview.
                            // On API 15 and below, only the general live wallpaper chooser action
                            // is used, and the user finds the wallpaper in the list.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                Log.e("MainActivity", "onClick: if");
                                intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                                String pkg = getPackageName();
                                String cls = MyWallpaperService.class.getCanonicalName();
                                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                        new ComponentName(pkg, cls));
                            } else {
                                Log.e("MainActivity", "onClick: else ");
                                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                            }
                            // resolveActivity returns null when no activity handles the intent. In
                            // that case a toast is shown instead of calling
                            // startActivityForResult, which would throw ActivityNotFoundException.
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                // The shared app-open ad field is set to null before leaving for
                                // the picker. Every launch path in this class does this.
                                AppOpenManager.appOpenAd = null;
                                startActivityForResult(intent, 0);
                            } else
                                Toast.makeText(SelectPageTransMain.this, "Wallpaper not installed", Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }
                    });


                } else {
                    // The same intent steps as in onAdClosed, run at once because no interstitial
                    // is ready.
                    Intent intent = new Intent();
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        Log.e("MainActivity", "onClick: if");
                        intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                        String pkg = getPackageName();
                        String cls = MyWallpaperService.class.getCanonicalName();
                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(pkg, cls));
                    } else {
                        Log.e("MainActivity", "onClick: else ");
                        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                    }
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        AppOpenManager.appOpenAd = null;
                        startActivityForResult(intent, 0);
                    } else
                        Toast.makeText(SelectPageTransMain.this, "Wallpaper not installed", Toast.LENGTH_SHORT).show();
                }

                break;

            // The mirror choice never goes through the interstitial. It builds the intent for
            // MyMirrorWallpaperService directly.
            case R.id.btn_install_mirror_id:
                Intent intent = new Intent();
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    Log.e("MainActivity", "onClick: if");
                    intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    String pkg = getPackageName();
                    String cls = MyMirrorWallpaperService.class.getCanonicalName();
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(pkg, cls));
                } else {
                    Log.e("MainActivity", "onClick: else ");
                    intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                }
                if (intent.resolveActivity(getPackageManager()) != null) {
                    AppOpenManager.appOpenAd = null;
                    startActivityForResult(intent, 0);
                } else Toast.makeText(this, "Wallpaper not installed", Toast.LENGTH_SHORT).show();
                break;

            case R.id.btn_rain_id:
                getSharedPreferences("prefs", MODE_PRIVATE).edit().putString("rain_vid", "android.resource://" + getPackageName() + "/" + R.raw.rain_video).apply();
                if (admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                    admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            admobInterstitial.loadAd(new AdRequest.Builder().build());

                            // Identical to the trans listener except that the component is
                            // RainVideoWallpaperService.
                            Intent intent = new Intent();
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                Log.e("MainActivity", "onClick: if");
                                intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                                String pkg = getPackageName();
                                String cls = RainVideoWallpaperService.class.getCanonicalName();
                                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                        new ComponentName(pkg, cls));
                            } else {
                                Log.e("MainActivity", "onClick: else ");
                                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                            }
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                AppOpenManager.appOpenAd = null;
                                startActivityForResult(intent, 0);
                            } else
                                Toast.makeText(SelectPageTransMain.this, "Wallpaper not installed", Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();

                        }
                    });


                } else {
                    Intent rainIntent = new Intent();
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        Log.e("MainActivity", "onClick: if");
                        rainIntent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                        String pkg = getPackageName();
                        String cls = RainVideoWallpaperService.class.getCanonicalName();
                        rainIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(pkg, cls));
                    } else {
                        Log.e("MainActivity", "onClick: else ");
                        rainIntent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                    }
                    if (rainIntent.resolveActivity(getPackageManager()) != null) {
                        AppOpenManager.appOpenAd = null;
                        startActivityForResult(rainIntent, 0);
                    } else
                        Toast.makeText(this, "Wallpaper not installed", Toast.LENGTH_SHORT).show();

                }

                break;

            case R.id.btn_grass_id:
                // The grass choice stores its video URI under grass_vid in the same way and, like
                // mirror, skips the interstitial.
                getSharedPreferences("prefs", MODE_PRIVATE).edit().putString("grass_vid", "android.resource://" + getPackageName() + "/" + R.raw.grass_rain_vid).apply();
                Intent grassIntent = new Intent();
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    Log.e("MainActivity", "onClick: if");
                    grassIntent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    String pkg = getPackageName();
                    String cls = GrassRainVideoWallpaperService.class.getCanonicalName();
                    grassIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(pkg, cls));
                } else {
                    Log.e("MainActivity", "onClick: else ");
                    grassIntent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                }
                if (grassIntent.resolveActivity(getPackageManager()) != null) {
                    AppOpenManager.appOpenAd = null;
                    startActivityForResult(grassIntent, 0);
                } else Toast.makeText(this, "Wallpaper not installed", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_pg_trans_main);

        // Fades from opacity 1 to 0.2. No duration is set here.
        alphaAnimation = new AlphaAnimation(1f, .2f);

        transBtn = findViewById(R.id.btn_install_trans_id);
        mirrorBtn = findViewById(R.id.btn_install_mirror_id);
        rainBtn = findViewById(R.id.btn_rain_id);
        grassBtn = findViewById(R.id.btn_grass_id);

        // Request code 112 is matched in onRequestPermissionsResult. The request is made only when
        // at least one of the four permissions is missing. Below API 23, hasPermissions returns
        // true, so those versions are never asked.
        String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_WALLPAPER};
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 112);
        }
        // Show the rate-us dialog only once
        if (AppFlags.rateUsDialogState == 1) {
            // A state of 1 means the dialog is due. Setting it to 2 before the dialog is built
            // keeps later creations of this screen from showing it again, for as long as that
            // static value lasts.
            AppFlags.rateUsDialogState = 2;
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialogue_rate_us_n);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The dialog is not cancelable, so Back and taps outside it do not close it. Only the
            // two text views dismiss it.
            dialog.setCancelable(false);

            View rateUs = dialog.findViewById(R.id.rate_us_txt_id);
            View no = dialog.findViewById(R.id.no_txt_id);

            // Tries the store app's market URI first. If starting it throws, for example because
            // no store app handles it, the catch opens the store's web page instead. The dialog is
            // dismissed either way.
            rateUs.setOnClickListener(view -> {
                String packageName = getPackageName();
                try {
                    AppOpenManager.appOpenAd = null;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (Exception e) {
                    AppOpenManager.appOpenAd = null;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                dialog.dismiss();
            });

            no.setOnClickListener(view -> dialog.dismiss());

            dialog.show();
        }

        transBtn.setOnClickListener(this);
        mirrorBtn.setOnClickListener(this);
        rainBtn.setOnClickListener(this);
        grassBtn.setOnClickListener(this);


        // Created with the application context and loaded right away, so isLoaded can already be
        // true when a button is clicked.
        admobInterstitial = new InterstitialAd(getApplicationContext());
        admobInterstitial.setAdUnitId(admobInterstitialID);
        admobInterstitial.loadAd(new AdRequest.Builder().build());

        // Starts the com.facebook.ads native load. If it fails, its onError makes admobNative
        // visible; admobNative is looked up and hidden just below.
        loadFbNative();

        admobNative = findViewById(R.id.admob_adv_nativead_layout_sel_pg);
        admobNative.setVisibility(View.GONE);

        MobileAds.initialize(this, status -> {
        });

        admobRefreshBtn = findViewById(R.id.btn_refresh_sel_pg);
        startMutedCheckbox = findViewById(R.id.cb_start_muted_sel_pg);
        videoStatusTextView = findViewById(R.id.tv_video_status_sel_pg);

        // Each tap on refresh starts a new Google native load, using the checkbox state at that
        // moment.
        admobRefreshBtn.setOnClickListener(v -> loadAdMobNative());

        loadAdMobNative();


        ////banner fb
        fbBannerView = new com.facebook.ads.AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        // The com.facebook.ads banner sits in fb_banner_sel_pg. If it fails, fbAdListener shows
        // adContainerView and loads a Google banner there instead.
        RelativeLayout adContainer = findViewById(R.id.fb_banner_sel_pg);
        adContainer.addView(fbBannerView);
        fbBannerView.loadAd();


        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> {
        });


        adContainerView = findViewById(R.id.am_banner_e_sel_pg);

        // Only onError acts. It makes the Google banner container visible and posts
        // loadAdMobBanner to the container's queue, which gives a layout pass the chance to run
        // first. If the width is still 0, createAdSize falls back to the screen width.
        AdListener fbAdListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

                adContainerView.setVisibility(View.VISIBLE);
                adContainerView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadAdMobBanner();
                    }
                });
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // This loadAd call carries fbAdListener. The earlier plain loadAd call on the same view
        // has no listener attached.
        AdView.AdViewLoadConfig loadAdConfig = fbBannerView.buildLoadAdConfig().withAdListener(fbAdListener).build();
        fbBannerView.loadAd(loadAdConfig);


    }

    /**
     * Converts the container width from pixels to dp, because the anchored adaptive size takes dp.
     * An unmeasured container (width 0) falls back to the full screen width. For example, 1080 px
     * at density 2.75 gives (int)(1080 / 2.75) = 392 dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Builds a new banner on each call. Clearing the container before adding it leaves exactly one
     * banner view inside. The test device id makes requests from that device be treated as test
     * requests.
     */
    private void loadAdMobBanner() {
        admobAdView = new com.google.android.gms.ads.AdView(this);
        admobAdView.setAdUnitId(adMobBannerID);
        adContainerView.removeAllViews();
        adContainerView.addView(admobAdView);
        AdSize adSize = createAdSize();
        admobAdView.setAdSize(adSize);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
        AdRequest adRequest = adRequestBuilder.build();
        admobAdView.loadAd(adRequest);
    }


    /**
     * Stores a new native ad in fbNativeAd and loads it with a listener. A loaded ad is rendered
     * into fb_native_sel_pg, and an error shows the Google native layout as the fallback.
     */
    private void loadFbNative() {

        fbNativeAd = new NativeAd(this, fbNativePlacementId);

        NativeAdListener fbNativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                admobNative.setVisibility(View.VISIBLE);
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (fbNativeAd == null || fbNativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                renderFbAd(fbNativeAd);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };
        // Request an ad
        fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(fbNativeAdListener).build());
    }

    /**
     * Inflates the custom layout into fb_native_sel_pg, adds the AdChoices view, and fills the
     * title, body, social context, call to action and sponsored label. It then registers the
     * container with the media and icon views and a clickable list that holds only the
     * call-to-action button.
     */
    private void renderFbAd(NativeAd fbAd) {
        // Unregister previously registered views
        fbAd.unregisterView();
        fbNativeLayout = findViewById(R.id.fb_native_sel_pg);
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(SelectPageTransMain.this);
        // Inflate the Ad view.
        fbNativeContainer = (LinearLayout) inflater.inflate(R.layout.custom_nativead_fb_n, fbNativeLayout, false);
        fbNativeLayout.addView(fbNativeContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(SelectPageTransMain.this, fbAd, fbNativeLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = fbNativeContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = fbNativeContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = fbNativeContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = fbNativeContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = fbNativeContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = fbNativeContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = fbNativeContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(fbAd.getAdvertiserName());
        nativeAdBody.setText(fbAd.getAdBodyText());
        nativeAdSocialContext.setText(fbAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(fbAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbAd.getAdCallToAction());
        sponsoredLabel.setText(fbAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);

        // Register the CTA button to listen for clicks.
        fbAd.registerViewForInteraction(fbNativeContainer, nativeAdMedia, nativeAdIcon, clickableViews);

    }


    /**
     * Registers each asset view with the UnifiedNativeAdView, fills the assets the ad provides and
     * hides the rest, and binds the ad. It then writes the video status and decides when the
     * refresh button is enabled again.
     */
    private void populateUnifiedAd(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {

        // Set the media view.
        adView.setMediaView((com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        adView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());

        // Hide the optional assets the ad does not provide.
        if (unifiedNativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        }

        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }

        if (unifiedNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }

        if (unifiedNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
        }

        if (unifiedNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Bind the populated view to the native ad.
        adView.setNativeAd(unifiedNativeAd);

        // Get the video controller for the ad.
        com.google.android.gms.ads.VideoController vc = unifiedNativeAd.getVideoController();

        // Updates the UI to say whether or not this ad has a video asset.
        if (vc.hasVideoContent()) {
            videoStatusTextView.setText(
                    String.format(
                            Locale.getDefault(),
                            "Video status: Ad contains a %.2f:1 video asset.",
                            vc.getAspectRatio()));

            // Pass a VideoLifecycleCallbacks object to the VideoController.
            vc.setVideoLifecycleCallbacks(new com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    // Video playback has ended; allow refreshing again.
                    admobRefreshBtn.setEnabled(true);
                    videoStatusTextView.setText("Video status: Video playback has ended.");
                    super.onVideoEnd();
                }
            });
        } else {
            videoStatusTextView.setText("Video status: Ad does not contain a video asset.");
            admobRefreshBtn.setEnabled(true);
        }
    }


    /**
     * Returns whether all the given permissions are granted.
     */
    public static boolean hasPermissions(SelectPageTransMain context, String... permissions) {
        // Returns false at the first permission that is not granted. Below API 23, or with a null
        // context or array, it returns true without checking. An empty array also gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Disables refresh, then builds an AdLoader for one unified native ad whose video is muted
     * according to the checkbox. A loaded ad replaces the placeholder's contents, and a failure
     * enables refresh again.
     */
    private void loadAdMobNative() {
        admobRefreshBtn.setEnabled(false);
        AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_ADMOB_NATIVE_UNIT_ID");
        builder.forUnifiedNativeAd(nativeAd -> {
            // Calls destroy() on the previous ad before replacing it, so only one unified ad is held at
            // a time.
            if (unifiedNativeAd != null) {
                unifiedNativeAd.destroy();
            }
            unifiedNativeAd = nativeAd;
            FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder_sel_pg);
            // Inflated with a null parent and added after removeAllViews, so the placeholder holds
            // only the newest ad view.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_am_n, null);
            populateUnifiedAd(nativeAd, adView);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        });

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(startMutedCheckbox.isChecked()).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                admobRefreshBtn.setEnabled(true);
            }
        }).build().loadAd(new AdRequest.Builder().build());

        // Cleared after the request is issued. populateUnifiedAd writes the new status when an ad
        // arrives.
        videoStatusTextView.setText("");

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 112: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                }
                break;
            }
        }
    }

    // Called before the activity is destroyed.
    @Override
    protected void onDestroy() {

        // Each ad object is destroyed only if it was created. admobAdView exists only after a
        // com.facebook.ads banner failure.
        if (fbNativeAd != null) {
            fbNativeAd.destroy();
        }

        if (unifiedNativeAd != null) {
            unifiedNativeAd.destroy();
        }

        if (fbBannerView != null) {
            fbBannerView.destroy();
        }

        if (admobAdView != null) {
            admobAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        // Only the Google banner is forwarded resume and pause. It is null unless the fallback
        // banner was created.
        if (admobAdView != null) {
            admobAdView.resume();
        }
        super.onResume();
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        if (admobAdView != null) {
            admobAdView.pause();
        }
        super.onPause();
    }
}
