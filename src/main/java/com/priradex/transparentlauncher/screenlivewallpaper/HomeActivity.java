/*
 * Runs the app's home screen, where six tiles and buttons open wallpaper screens, share the app,
 * offer more apps or ask for a rating, all through one onClick switch. The activity also fills two
 * native ad slots. The home slot is built in onCreate and the exit slot inside the dialog built by
 * onBackPressed. Each slot tries a Facebook Audience Network ad and keeps a hidden AdMob container
 * that only the Facebook error callback reveals. Two interstitials guard the flowers tile and the
 * exit path. A Play Core check requests an immediate update at start and resumes one in onResume,
 * and onDestroy releases every native ad still held.
 */
package com.priradex.transparentlauncher.screenlivewallpaper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.InterstitialAd;
import com.priradex.transparentlauncher.screenlivewallpaper.flowerswallpaper.FlowersActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;
import com.priradex.transparentlauncher.screenlivewallpaper.myutilityappopen.AppOpenManager;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener for the six home tiles and buttons, which are registered in
 * onCreate and told apart by view id in onClick.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {


    // Facebook native ads

    LinearLayout homeAdContainer;
    /**
     * Home slot state: fbHomeAdLayout is the host found in the activity layout, fbHomeAdView is
     * the card inflated into it, and fbHomeNativeAd is the ad whose onAdLoaded callback fills that
     * card.
     */
    private NativeAdLayout fbHomeAdLayout;
    private LinearLayout fbHomeAdView;
    private NativeAd fbHomeNativeAd;

    /**
     * Exit slot counterparts. They stay null until onBackPressed builds exitDialog, because every
     * one of these views is looked up inside that dialog and not in the activity.
     */
    LinearLayout exitAdContainer;
    private NativeAdLayout fbExitAdLayout;
    private LinearLayout fbExitAdView;
    private NativeAd fbExitNativeAd;

    /**
     * Placement ids handed to the NativeAd constructor in loadFbHomeAd and loadFbExitAd.
     */
    String fbHomePlacementId= "YOUR_FB_HOME_PLACEMENT_ID";
    String fbExitPlacementId= "YOUR_FB_EXIT_PLACEMENT_ID";
    //Interstitial
    private InterstitialAd homeInterstitialAd;
    /**
     * Each interstitial is requested once in onCreate, and again in its own onAdClosed callback
     * after being shown.
     */
    private InterstitialAd exitInterstitialAd;
    String homeInterstitialAdUnitId="YOUR_HOME_INTERSTITIAL_AD_UNIT_ID";
    String exitInterstitialAdUnitId="YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID";


    private static final int RC_APP_UPDATE = 11;
    /**
     * Assigned only when checkInAppUpdate runs on an API level above KitKat. onResume tests it for
     * null, so on older devices the resume check is skipped.
     */
    private AppUpdateManager updateManager;
    /**
     * Shared by every tile in onClick; it fades the tapped view from full opacity (1) down to 0.2.
     */
    AlphaAnimation clickAnimation;
    /**
     * Replaced on every back press. The exit populate and load methods reach their views through
     * this field, so they can only run after onBackPressed has assigned it.
     */
    Dialog exitDialog;
    /**
     * Six clickable views found in onCreate, each with this activity as its listener.
     */
    View transWallpaperButton, rainWallpaperButton, flowersWallpaperButton, shareAppButton, promoAppsButton, rateAppButton;


    // AdMob native ads
    private Button homeRefreshButton;
    /**
     * Home AdMob controls. The refresh button is disabled while a request is in flight, and is
     * enabled again on failure, when the loaded ad has no video, or when its video ends. The check
     * box sets whether the next video starts muted, and the text view reports the video state.
     */
    private CheckBox homeMuteCheckBox;
    private TextView homeVideoStatus;

    /**
     * Exit dialog versions of the same controls. They are found again each time onBackPressed
     * rebuilds the dialog.
     */
    private Button exitRefreshButton;
    private CheckBox exitMuteCheckBox;
    private TextView exitVideoStatus;

    /**
     * Last AdMob ad placed in each slot. It is kept so it can be destroyed when a newer ad
     * replaces it, or in onDestroy.
     */
    private UnifiedNativeAd exitAdmobAd;
    private UnifiedNativeAd homeAdmobAd;

    /**
     * The order matters here. The home refresh button, check box and status text must be found
     * before loadAdmobHomeAd runs, because that method disables, reads and clears all three right
     * away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_n);

        clickAnimation = new AlphaAnimation(1F, 0.2F);

        transWallpaperButton = findViewById(R.id.hm_trans_wallpaper_id);
        rainWallpaperButton = findViewById(R.id.hm_rain_wallpaper_id);
        flowersWallpaperButton = findViewById(R.id.hm_flowers_wallpaper_id);
        shareAppButton = findViewById(R.id.btn_shareapp_id);
        rateAppButton = findViewById(R.id.btn_rateapp_id);
        promoAppsButton = findViewById(R.id.btn_promoapps_id);

        transWallpaperButton.setOnClickListener(this);
        rainWallpaperButton.setOnClickListener(this);
        flowersWallpaperButton.setOnClickListener(this);
        shareAppButton.setOnClickListener(this);
        rateAppButton.setOnClickListener(this);
        promoAppsButton.setOnClickListener(this);

        // Starts the Play Core availability check and stores updateManager for the later check in
        // onResume.
        checkInAppUpdate();


        // Facebook home native ad
        loadFbHomeAd();


        // The AdMob home container starts hidden. Only the Facebook onError callback makes it
        // visible, so the AdMob ad is seen only when the Facebook home ad fails.
        homeAdContainer = findViewById(R.id.admob_adv_nativead_layout_hm);
        homeAdContainer.setVisibility(View.GONE);

        // AdMob home native ad
        MobileAds.initialize(this, initializationStatus -> {
        });
        homeRefreshButton = findViewById(R.id.btn_refresh_hm);
        homeMuteCheckBox = findViewById(R.id.cb_start_muted_hm);
        homeVideoStatus = findViewById(R.id.tv_video_status_hm);
        // Each tap sends a fresh request. The button then stays disabled until that request fails,
        // the new ad turns out to have no video, or its video ends.
        homeRefreshButton.setOnClickListener(v -> loadAdmobHomeAd());

        loadAdmobHomeAd();



        // Interstitial ads
        homeInterstitialAd = new InterstitialAd(getApplicationContext());
        // Both interstitials use the application context and are requested here a single time.
        // Each is reloaded only from its onAdClosed callback.
        homeInterstitialAd.setAdUnitId(homeInterstitialAdUnitId);
        homeInterstitialAd.loadAd(new AdRequest.Builder().build());

        exitInterstitialAd = new InterstitialAd(getApplicationContext());
        exitInterstitialAd.setAdUnitId(exitInterstitialAdUnitId);
        exitInterstitialAd.loadAd(new AdRequest.Builder().build());


    }

//********* ON POPULATING HOME AD ******************************
private void populateFbHomeAd(NativeAd nativeAd) {
    // Runs from onAdLoaded only for the ad still held in fbHomeNativeAd. It clears any earlier
    // view binding on the ad, inflates a card into the home host, fills its text, and registers
    // the views for interaction.
    nativeAd.unregisterView();

    // Add the Ad view into the ad container.
    fbHomeAdLayout = findViewById(R.id.fb_native_hm);
    LayoutInflater inflater = LayoutInflater.from(this);
    // Inflated with attachToRoot false, so the card takes layout params from fbHomeAdLayout but is
    // only attached by the explicit addView on the next line.
    fbHomeAdView = (LinearLayout) inflater.inflate(R.layout.custom_nativead_fb_n, fbHomeAdLayout, false);
    fbHomeAdLayout.addView(fbHomeAdView);

    // Add the AdOptionsView
    LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
    // The options view is bound to both the ad and its layout. The choices container is emptied
    // first so that a single options view sits at index 0.
    AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, fbHomeAdLayout);
    adChoicesContainer.removeAllViews();
    adChoicesContainer.addView(adOptionsView, 0);

    // Create native UI using the ad metadata.
    MediaView nativeAdIcon = fbHomeAdView.findViewById(R.id.native_ad_icon);
    TextView nativeAdTitle = fbHomeAdView.findViewById(R.id.native_ad_title);
    MediaView nativeAdMedia = fbHomeAdView.findViewById(R.id.native_ad_media);
    TextView nativeAdSocialContext = fbHomeAdView.findViewById(R.id.native_ad_social_context);
    TextView nativeAdBody = fbHomeAdView.findViewById(R.id.native_ad_body);
    TextView sponsoredLabel = fbHomeAdView.findViewById(R.id.native_ad_sponsored_label);
    Button nativeAdCallToAction = fbHomeAdView.findViewById(R.id.native_ad_call_to_action);

    // Set the Text.
    nativeAdTitle.setText(nativeAd.getAdvertiserName());
    nativeAdBody.setText(nativeAd.getAdBodyText());
    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
    // When the ad has no call to action, the button is INVISIBLE, not GONE, so it keeps its space.
    // Its text is set in either case.
    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

    // Create a list of clickable views
    List<View> clickableViews = new ArrayList<>();
    // Only the call-to-action button is passed as clickable; the title, body and label views are
    // left out of the list.
    clickableViews.add(nativeAdCallToAction);

    // Register the CTA button to listen for clicks.
    nativeAd.registerViewForInteraction(
            fbHomeAdView,
            nativeAdMedia,
            nativeAdIcon,
            clickableViews);
}


    //_____________________________________ADMOB NATIVE _________________

    private void populateAdmobHomeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Each asset view is registered with the UnifiedNativeAdView first, so the getters below
        // return those same views. ad_media has to be an AdMob MediaView, or this cast throws
        // ClassCastException.
        adView.setMediaView((com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Headline and media are set without a null check, while each optional asset below hides
        // its view when the asset is absent.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            // A missing body leaves the view INVISIBLE, so its space stays in the layout. Only the
            // icon case below uses GONE.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // A missing icon uses GONE, which frees its space. For a present icon, the drawable is
            // set before the view is shown.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attach the populated view to this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Updates the UI to say whether or not this ad has a video asset.
        if (vc.hasVideoContent()) {
            // The value from getAspectRatio() is printed with two decimals before ":1". For example, 1.7777
            // shows "Ad contains a 1.78:1 video asset."
            homeVideoStatus.setText(String.format(Locale.getDefault(), "Video status: Ad contains a %.2f:1 video asset.",
                    vc.getAspectRatio()));

            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                // Fires when playback finishes. This is the only place refresh is re-enabled for a
                // video ad, so homeRefreshButton stays disabled while the video plays.
                @Override
                public void onVideoEnd() {
                    homeRefreshButton.setEnabled(true);
                    homeVideoStatus.setText("Video status: Video playback has ended.");
                    super.onVideoEnd();
                }
            });
        } else {
            // An ad without video has nothing to wait for, so refresh is enabled again at once.
            homeVideoStatus.setText("Video status: Ad does not contain a video asset.");
            homeRefreshButton.setEnabled(true);
        }
    }

    /**
     * Starts the full-screen IMMEDIATE update flow tagged with RC_APP_UPDATE. Any exception thrown
     * while starting it is printed and then ignored, so the home screen keeps running without an
     * update.
     */
    private void requestUpdateFlow(AppUpdateManager updateManager, AppUpdateInfo appUpdateInfo) {
        try {
            updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, RC_APP_UPDATE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ExitAD _________________________

    //********* ON POPULATING EXIT AD
    private void populateFbExitAd(NativeAd nativeAd) {
        // Follows the same steps as populateFbHomeAd, but the host and choices container are
        // looked up through exitDialog rather than the activity. It runs from the exit onAdLoaded
        // callback only for the ad still held in fbExitNativeAd.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        fbExitAdLayout = exitDialog.findViewById(R.id.fb_native_exit_n);
        LayoutInflater inflater = LayoutInflater.from(this);
        fbExitAdView = (LinearLayout) inflater.inflate(R.layout.custom_nativead_fb_n, fbExitAdLayout, false);
        fbExitAdLayout.addView(fbExitAdView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = exitDialog.findViewById(R.id.ad_choices_container);
        // The choices container was looked up in exitDialog just above, so the options view lands
        // in the dialog's hierarchy.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, fbExitAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = fbExitAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = fbExitAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = fbExitAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = fbExitAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = fbExitAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = fbExitAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = fbExitAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // As in the home card, a missing call to action leaves the button INVISIBLE while its text
        // is still set.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);

        // Register the CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                fbExitAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
    //_____________________________________ADMOB NATIVE _________________

    private void populateAdmobExitAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Mirrors populateAdmobHomeAd step for step. The only difference is that the video status
        // and refresh state go to the exit dialog controls found in onBackPressed.
        adView.setMediaView((com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attach the populated view to this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Updates the UI to say whether or not this ad has a video asset.
        if (vc.hasVideoContent()) {
            // For example, an aspect ratio of 1.5 prints "Ad contains a 1.50:1 video asset." with
            // the default locale's decimal mark.
            exitVideoStatus.setText(String.format(Locale.getDefault(), "Video status: Ad contains a %.2f:1 video asset.",
                    vc.getAspectRatio()));

            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    // Re-enables refresh only when the exit video ends, mirroring the home
                    // callback.
                    exitRefreshButton.setEnabled(true);
                    exitVideoStatus.setText("Video status: Video playback has ended.");
                    super.onVideoEnd();
                }
            });
        } else {
            exitVideoStatus.setText("Video status: Ad does not contain a video asset.");
            exitRefreshButton.setEnabled(true);
        }
    }

    // In-app updates
    private void checkInAppUpdate() {
        // Runs only above API 19 (KitKat). On 19 and below, updateManager stays null and no update
        // check happens at all.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {

            // This manager is passed into requestUpdateFlow and reused by onResume.
            updateManager = AppUpdateManagerFactory.create(HomeActivity.this);
            // Request the current update info.
            Task<AppUpdateInfo> appUpdateInfoTask = updateManager.getAppUpdateInfo();

            // A failed lookup only prints its stack trace, with no change to the UI.
            appUpdateInfoTask.addOnFailureListener(Throwable::printStackTrace);

            // Checks that the platform will allow the specified type of update.
            appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {

                // The flow starts only when an update is available and an immediate update is allowed.
                // An unknown availability shows a toast, and any other value does nothing.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    requestUpdateFlow(updateManager, appUpdateInfo);

                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UNKNOWN) {
                    // The flow is not started in this case; the toast is the only response.
                    Toast.makeText(HomeActivity.this, "Not able to find package", Toast.LENGTH_SHORT).show();

                }

            });

        }

    }

    /**
     * Requests one AdMob native ad for the home slot. It disables refresh, registers the handler
     * that swaps in the new ad, sets video options from the mute box, and sends the request. The
     * status text is cleared right after sending, and populateAdmobHomeAd rewrites it once an ad
     * arrives.
     */
    private void loadAdmobHomeAd() {
        homeRefreshButton.setEnabled(false);
        AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_HOME_NATIVE_AD_UNIT_ID");
        builder.forUnifiedNativeAd(ad -> {
            // Only one AdMob ad is kept per slot. The previous one has destroy() called on it before the
            // field is overwritten, just as onDestroy does for the last one.
            if (homeAdmobAd != null) {
                homeAdmobAd.destroy();
            }
            homeAdmobAd = ad;
            // The placeholder is emptied before the new view goes in, so the slot holds one ad
            // view at a time.
            FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder_hm);
            // Inflated with a null parent; the FrameLayout supplies default layout params when the
            // view is added below.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_am_n, null);
            populateAdmobHomeAd(ad, adView);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        });


        // The check box is read when the request is built, so changing it affects only the next
        // load, such as one started by the refresh button.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(homeMuteCheckBox.isChecked()).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        // Only failure is handled here, since success arrives through the forUnifiedNativeAd
        // callback above. errorCode is not examined; any failure simply re-enables refresh.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                homeRefreshButton.setEnabled(true);
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
        homeVideoStatus.setText("");
    }

    /**
     * Exit slot twin of loadAdmobHomeAd. It uses the exit controls and exitDialog, so
     * onBackPressed assigns both before calling it.
     */
    private void loadAdmobExitAd() {
        exitRefreshButton.setEnabled(false);
        AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_EXIT_NATIVE_AD_UNIT_ID");
        builder.forUnifiedNativeAd(ad -> {
            // The ad from an earlier refresh or an earlier dialog is destroyed before the field is
            // overwritten.
            if (exitAdmobAd != null) {
                exitAdmobAd.destroy();
            }
            exitAdmobAd = ad;
            // Resolved through whichever dialog is in exitDialog when the ad arrives, not when the
            // request was sent.
            FrameLayout frameLayout = exitDialog.findViewById(R.id.fl_adplaceholder_exit_d);
            UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_am_n, null);
            populateAdmobExitAd(ad, adView);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        });

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(exitMuteCheckBox.isChecked()).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                exitRefreshButton.setEnabled(true);
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
        exitVideoStatus.setText("");
    }


    /**
     * Creates the Facebook home ad and starts loading it. onCreate is its caller here, so there is
     * no earlier home ad to destroy first.
     */
    private void loadFbHomeAd() {
        // Instantiate a NativeAd object.
        fbHomeNativeAd = new NativeAd(this, fbHomePlacementId);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            // These empty callbacks take no action for media download, clicks or impressions; only
            // onError and onAdLoaded change the screen.
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            // On failure, the AdMob home container is revealed as the fallback. On success it
            // stays GONE.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                homeAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                // Ignore callbacks for an ad other than the current one
                if (fbHomeNativeAd == null || fbHomeNativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                populateFbHomeAd(fbHomeNativeAd);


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
        fbHomeNativeAd.loadAd(fbHomeNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

    }

    /**
     * Called on every back press, so each new exit dialog gets a new Facebook ad request.
     */
    private void loadFbExitAd() {
        // The ad of an earlier back press is destroyed before the field is overwritten.
        if (fbExitNativeAd != null) {
            fbExitNativeAd.destroy();
        }
        // Instantiate a NativeAd object.
        fbExitNativeAd = new NativeAd(this, fbExitPlacementId);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            // Reveals the AdMob exit container only when the Facebook exit ad fails.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                exitAdContainer.setVisibility(View.VISIBLE);
            }

            // A late callback from a destroyed earlier exit ad fails the identity check below.
            // That keeps a stale ad from filling the current dialog.
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                // Ignore callbacks for an ad other than the current one
                if (fbExitNativeAd == null || fbExitNativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                populateFbExitAd(fbExitNativeAd);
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
        fbExitNativeAd.loadAd(fbExitNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

    }

    // Exit dialog
    @Override
    public void onBackPressed() {

        // Back is turned into a confirmation dialog, and super.onBackPressed is not called. The
        // activity therefore closes only through the dialog's yes button, and each press builds a
        // fresh dialog.
        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.dialog_exit_page_n);
        // Width matches the screen and height wraps the content. This is set after setContentView,
        // once the window has its content.
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not cancelable by back or by an outside touch, so only the yes and no buttons close it.
        exitDialog.setCancelable(false);

        Button yes = exitDialog.findViewById(R.id.yes_btn_id);
        Button no = exitDialog.findViewById(R.id.no_btn_id);

        MobileAds.initialize(this, initializationStatus -> {
        });
        // These lookups must come before loadAdmobExitAd, which disables, reads and clears them as
        // soon as it runs.
        exitRefreshButton = exitDialog.findViewById(R.id.btn_refresh_exit_d);
        exitMuteCheckBox = exitDialog.findViewById(R.id.cb_start_muted_exit_d);
        exitVideoStatus = exitDialog.findViewById(R.id.tv_video_status_exit_d);
        exitRefreshButton.setOnClickListener(v -> loadAdmobExitAd());
        loadAdmobExitAd();


        // Its callbacks find their views through the same exitDialog assigned above.
        loadFbExitAd();

        exitAdContainer = exitDialog.findViewById(R.id.admob_adv_nativead_layout_exit_d);
        // The AdMob exit container starts hidden, and only the Facebook exit onError callback
        // shows it.
        exitAdContainer.setVisibility(View.GONE);


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With an interstitial ready, it is shown and leaving happens in the listener's
                // onAdClosed callback. Otherwise leaving happens at once. Both paths clear
                // AppOpenManager.appOpenAd, open RecommendedApps and finish this activity.
                if (exitInterstitialAd.isLoaded()) {
                    // Here the exit continues from onAdClosed in the listener set just below, not
                    // from this click handler.
                    exitInterstitialAd.show();
                    exitInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // A fresh interstitial is requested as soon as the listener's onAdClosed
                            // runs, so the slot is refilled for a later use.
                            exitInterstitialAd.loadAd(new AdRequest.Builder().build());

                            AppOpenManager.appOpenAd = null;

                            Intent intent = new Intent(getApplicationContext(), RecommendedApps.class);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }
                    });

                } else {
                    AppOpenManager.appOpenAd = null;

                    Intent intent = new Intent(getApplicationContext(), RecommendedApps.class);
                    startActivity(intent);
                    finish();
                }

            }
        });

        // cancel() closes the dialog and leaves the activity open. The next back press builds a
        // new dialog and new exit ad requests.
        no.setOnClickListener(v -> exitDialog.cancel());
        exitDialog.show();
    }

    @Override
    public void onClick(View v) {

        // Every tap first plays clickAnimation on the tapped view, then dispatches on its id.
        v.startAnimation(clickAnimation);

        switch (v.getId()) {

            // The transparent and rain tiles open their screens directly, with no interstitial in
            // front.
            case R.id.hm_trans_wallpaper_id:

                    Intent intent= new Intent(getApplicationContext(), SelectPageTransMain.class);
                    startActivity(intent);


                break;

            case R.id.hm_rain_wallpaper_id:

                Intent rainIntent= new Intent(getApplicationContext(), SelectRainMainAct.class);
                startActivity(rainIntent);

                break;

            case R.id.hm_flowers_wallpaper_id:

                // With the home interstitial loaded, it is shown, and FlowersActivity opens from
                // onAdClosed after a replacement has been requested. With none loaded,
                // FlowersActivity opens at once. Unlike the exit path, this one does not finish
                // HomeActivity.
                if (homeInterstitialAd.isLoaded()) {
                    homeInterstitialAd.show();
                    homeInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            homeInterstitialAd.loadAd(new AdRequest.Builder().build());

                            Intent intent = new Intent(getApplicationContext(), FlowersActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }
                    });

                } else {

                    Intent flowersIntent= new Intent(getApplicationContext(), FlowersActivity.class);
                    startActivity(flowersIntent);
                }

                break;

            case R.id.btn_shareapp_id:

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // Shares plain text: the app name, then on a new line a store page address
                    // built from getPackageName().
                    shareIntent.setType("text/*");
                    shareIntent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                    // AppOpenManager.appOpenAd is cleared before each outside launch in this
                    // switch (share, more apps and rate), as on the exit path.
                    AppOpenManager.appOpenAd = null;
                    startActivity(Intent.createChooser(shareIntent, "share"));

                break;

            case R.id.btn_promoapps_id:
                // Yes opens a store listing in a viewer chosen by the system, and No Thanks has an
                // empty handler. An AlertDialog closes itself on either button, so nothing more is
                // needed.
                AlertDialog.Builder promo = new AlertDialog.Builder(HomeActivity.this);
                promo.setMessage("Want to try more of our Apps!");
                promo.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                        AppOpenManager.appOpenAd = null;
                        startActivity(intent);
                    }
                });
                promo.setNegativeButton("No Thanks", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                AlertDialog promoDialog = promo.create();
                promoDialog.show();
                break;

            case R.id.btn_rateapp_id:
                // Yes opens this app's store page, built from getPackageName(); No Thanks only
                // lets the dialog close.
                AlertDialog.Builder rate = new AlertDialog.Builder(HomeActivity.this);
                rate.setMessage("If you enjoy using our app, Would you mind taking a moment to give rating? Thanks for your support.");
                rate.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                        AppOpenManager.appOpenAd = null;
                        startActivity(intent);
                    }
                });
                rate.setNegativeButton("No Thanks", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                AlertDialog rateDialog = rate.create();
                rateDialog.show();
                break;

            // Ids not listed above fall through with no action beyond the animation.
            default:
        }
    }

    /**
     * Destroys each ad object still held: the two AdMob ads and the two Facebook ads. Each one is
     * null-checked, because the exit ads exist only after a back press and the AdMob ads only
     * after a successful load.
     */
    @Override
    protected void onDestroy() {
        if (homeAdmobAd != null) {
            homeAdmobAd.destroy();
        }
        if (exitAdmobAd != null) {
            exitAdmobAd.destroy();
        }
        if(fbExitNativeAd!=null){
            fbExitNativeAd.destroy();

        }
        if(fbHomeNativeAd!=null){
            fbHomeNativeAd.destroy();

        }
        // super.onDestroy runs last, after the ads have been released.
        super.onDestroy();
    }

    /**
     * Resumes an immediate update that was already started and is still in progress, for example
     * after the user returns to the app while the update flow is running. Other availability
     * values do nothing here.
     */
    @Override
    protected void onResume() {

        super.onResume();

        // Re-check the in-app update on resume
        if (updateManager != null) {
            updateManager
                    .getAppUpdateInfo()
                    .addOnSuccessListener(appUpdateInfo -> {
                        try {
                            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, HomeActivity.this, RC_APP_UPDATE);
                            }
                        } catch (Exception e) {
                            // As in requestUpdateFlow, a failure to start the flow is printed and
                            // the activity carries on.
                            e.printStackTrace();
                        }
                    });
        }
    }

}
