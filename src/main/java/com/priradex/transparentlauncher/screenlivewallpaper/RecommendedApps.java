/*
 * Shows a grid of recommended apps with a native ad, and opens a store page when an app is tapped.
 * On creation the grid is built from images and store URLs saved by an earlier run. If a network
 * is up, fetchRecommendedApps loads JSON and parseRecAppsJson fills the recApp lists. A single
 * static ImageDownloadTask then saves each image as a PNG file with its URL in shared preferences,
 * and rebuilds the grid through updateGridView. The adapter and the click handler choose among
 * saved files, remote URLs and built-in drawables by the same two flags, and the static lists are
 * shared by every instance of the screen.
 */
package com.priradex.transparentlauncher.screenlivewallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.priradex.transparentlauncher.screenlivewallpaper.json.JsonCallback;
import com.priradex.transparentlauncher.screenlivewallpaper.json.JsonFetchTask;
import com.priradex.transparentlauncher.screenlivewallpaper.model.SupporterKt;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendedApps extends Activity implements AdapterView.OnItemClickListener {

    /**
     * Fallback artwork shown when there is neither a saved download nor a fetched list; its six
     * entries line up with the six cases of the switch in onItemClick.
     */
    static final int[] placeholderImages = {R.drawable.rs4_mobnumloc_stech, R.drawable.rs5_transaprent_stech, R.drawable.rs6_catwallpapers_stech, R.drawable.rs7_speedometer_stech,
            R.drawable.rs8_photoeditor_rstech, R.drawable.rs9_naturewallpapers_stech};
    /**
     * Parallel lists filled from the JSON: entry i of the store list belongs to entry i of the
     * image list. They are not cleared in onCreate or onDestroy, so they outlive a single screen.
     */
    private static ArrayList<String> recAppStoreUrls = new ArrayList<>();
    private static ArrayList<String> recAppImageUrls = new ArrayList<>();
    /**
     * Parallel lists rebuilt from saved preferences and PNG files by loadDownloadedApps, then
     * split by separatePromotionalAndRecApps.
     */
    private static ArrayList<String> allAppStoreUrls = new ArrayList<>();
    private static ArrayList<String> allAppImagePaths = new ArrayList<>();
    public static ArrayList<String> promoAppStoreUrls = new ArrayList<>();
    public static ArrayList<String> promoAppImagePaths = new ArrayList<>();
    private static ArrayList<String> filteredRecAppStoreUrls = new ArrayList<>();
    private static ArrayList<String> filteredRecAppImagePaths = new ArrayList<>();
    GridView gridView;
    /**
     * Set in onCreate when the fetched store-URL list is non-empty; with showingRecApps it picks
     * the data source for the adapter and for clicks.
     */
    boolean hasRecAppUrls = false;
    /**
     * True only when loadDownloadedApps found every saved entry; it takes precedence over
     * hasRecAppUrls.
     */
    boolean showingRecApps = false;
    Animation zoomInAnimation;
    AlphaAnimation fadeAnimation;
    private UnifiedNativeAd nativeAd;
    private Button refreshButton;
    private CheckBox mutedCheckBox;
    private TextView videoStatusView;

    /**
     * Number of leading saved entries routed to the promo lists; at 0 every entry goes to the
     * filtered recommendation lists.
     */
    private static int promoAppCount = 0;
    /**
     * Entry count read back from preferences by loadDownloadedApps; 0 means nothing has been saved
     * yet.
     */
    private static int savedFilesLength = 0;
    private static String imageFilePrefix = "recAppImage";
    /**
     * Static so a later screen can see, and retarget, a download started by an earlier one.
     */
    private static ImageDownloadTask downloadTask;

    /**
     * Binds the ad's headline and media, then each optional asset, before handing the ad to its
     * view. Each optional asset is hidden when the ad lacks it. The icon is set to GONE, so it
     * frees its space, while the others are set to INVISIBLE and keep theirs.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Each asset view must be registered on the ad view before setNativeAd so the SDK can
        // track interactions on it.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Optional assets are only shown when the ad provides them.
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
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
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
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Tells the Google Mobile Ads SDK that the native ad view is populated.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Updates the UI to say whether or not this ad has a video asset.
        if (vc.hasVideoContent()) {
            videoStatusView.setText(
                    String.format(
                            Locale.getDefault(),
                            "Video status: Ad contains a %.2f:1 video asset.",
                            vc.getAspectRatio()));
            // Updates the UI once the video asset has completed
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    refreshButton.setEnabled(true);
                    videoStatusView.setText("Video status: Video playback has ended.");
                    super.onVideoEnd();
                }
            });
        } else {
            videoStatusView.setText("Video status: Ad does not contain a video asset.");
            refreshButton.setEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is ignored on this screen.
    }

    /**
     * Runs the fetch task and, when JSON arrives, parses it and starts or retargets the image
     * download. apps is the screen whose grid is refreshed afterwards; activity is only stored on
     * the task.
     */
    public static void fetchRecommendedApps(Context context, RecommendedApps apps, Activity activity) {
        JsonFetchTask jsonFetchTask = new JsonFetchTask(new JsonCallback() {
            @Override
            public void onJsonLoaded(JSONObject jsonObject) {
                // A running download reads the recApp lists, so they are not refilled under it.
                if (downloadTask == null || downloadTask.getStatus() != AsyncTask.Status.RUNNING)
                    parseRecAppsJson(context, jsonObject);
                // Called even when parsing was skipped, so a running task is pointed at this newer
                // screen.
                startImageDownload(context, apps, activity);
            }
        });
        jsonFetchTask.execute(SupporterKt.serverUrl("https://spreadsheets.google.com/tq?key=YOUR_SPREADSHEET_KEY"));
    }

    /**
     * Expects rows, each with a c array, where column 2 holds the store URL and column 3 the image
     * URL, both under key v. Rows whose store URL contains this app's own package name are
     * skipped, so list indices need not match row numbers. An exception from any row ends the
     * loop, leaving earlier rows in the lists, and only prints the stack trace.
     */
    private static void parseRecAppsJson(Context context, JSONObject jsonObject) {
        try {
            JSONArray rows = jsonObject.getJSONArray("rows");
            // Cleared before the loop so a new fetch replaces rather than appends to the previous
            // list.
            recAppStoreUrls.clear();
            recAppImageUrls.clear();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                JSONArray cols = row.getJSONArray("c");
                String appStoreURL = cols.getJSONObject(2).getString("v");
                String appImageURL = cols.getJSONObject(3).getString("v");
                if (appStoreURL != null && appImageURL != null) {
                    Log.d("RecommendedApps", appStoreURL + " processJson: " + appImageURL);
                    if(!appStoreURL.contains(context.getPackageName())) {
                        recAppStoreUrls.add(appStoreURL);
                        recAppImageUrls.add(appImageURL);
                    }
                } else {
                    Log.d("RecommendedApps", "processJson: something went wrong");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one unified native ad and shows it in the ad placeholder, replacing any ad already
     * there. The refresh button is disabled for the whole load and re-enabled by
     * populateNativeAdView or by a load failure.
     */
    private void loadNativeAd() {
        // Disable the next ad button until the current one is displayed.
        refreshButton.setEnabled(false);

        AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000");
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Destroy the previously shown ad before replacing it.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder_rec);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_am, null);
                populateNativeAdView(unifiedNativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });

        VideoOptions.Builder builderVideoOptions = new VideoOptions.Builder();
        // The checkbox is read when the request is built, so toggling it affects only the next ad
        // loaded.
        builderVideoOptions.setStartMuted(mutedCheckBox.isChecked());
        VideoOptions videoOptions = builderVideoOptions.build();

        NativeAdOptions.Builder builderNativeAdOptions = new NativeAdOptions.Builder();
        builderNativeAdOptions.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = builderNativeAdOptions.build();
        builder.withNativeAdOptions(adOptions);

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // Without this a failed load would leave refresh disabled and no way to retry.
                refreshButton.setEnabled(true);
            }
        };
        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
        // Cleared at request time; populateNativeAdView writes the new status once an ad arrives.
        videoStatusView.setText("");
    }

    /**
     * Only one download runs at a time across all instances, because the task is static. A request
     * made while it is running is dropped, not queued; the running task then refreshes the newer
     * screen. executeOnExecutor keeps it from waiting behind other tasks on the default serial
     * executor.
     */
    private static void startImageDownload(Context context, RecommendedApps apps, Activity activity) {
        // Only a task still RUNNING blocks a new one. A finished or cancelled task is replaced,
        // since an AsyncTask can execute only once.
        if(downloadTask != null && downloadTask.getStatus() == AsyncTask.Status.RUNNING){
            Log.d("RecommendedApps", "startDownloadImagesAndSaveToFilesAsync: Async running");
            downloadTask.apps = apps;
            downloadTask.activity = activity;
        } else {
            downloadTask = new ImageDownloadTask(context, apps, activity);
            downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Returns true if any network reported as WIFI or MOBILE is connected. Networks reported under
     * other type names never count. For example, a device with only a connected WIFI network
     * returns true.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] infos = conMgr.getAllNetworkInfo();
        boolean wifi = false, mobile = false;
        for (NetworkInfo netInfo : infos) {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (netInfo.isConnected())
                    wifi = true;
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (netInfo.isConnected())
                    mobile = true;

        }
        return wifi || mobile;
    }

    /**
     * Splits the saved entries by position. For example, with promoAppCount 2 and five entries,
     * indices 0 and 1 go to the promo lists and indices 2 to 4 go to the filtered recommendation
     * lists. All four target lists are cleared first, so repeated calls do not duplicate entries.
     */
    private static void separatePromotionalAndRecApps() {
        promoAppStoreUrls.clear();
        promoAppImagePaths.clear();
        filteredRecAppStoreUrls.clear();
        filteredRecAppImagePaths.clear();
        for(int i = 0; i < allAppStoreUrls.size(); i++){
            if(i < promoAppCount){
                promoAppStoreUrls.add(allAppStoreUrls.get(i));
                promoAppImagePaths.add(allAppImagePaths.get(i));
            }
            if(i >= promoAppCount){
                filteredRecAppStoreUrls.add(allAppStoreUrls.get(i));
                filteredRecAppImagePaths.add(allAppImagePaths.get(i));
            }
        }
        Log.d("RecommendedApps", "seperatePromotionalAppsAndRecApps: " + promoAppStoreUrls);
        Log.d("RecommendedApps", "seperatePromotionalAppsAndRecApps: " + filteredRecAppImagePaths);
    }

    /**
     * Rebuilds the saved lists from preferences and files and returns true only when every index
     * has both a stored URL and an existing recAppImage PNG. The first gap returns false without
     * splitting. For example, with a saved count of 3 and file 1 missing, entry 0 is added and the
     * method returns false.
     */
    public static boolean loadDownloadedApps(Context context){
        Log.d("RecommendedApps", "isDynamicPromotionalAppImagesAndURLsDownloaded: " + context);

        SharedPreferences sharedPreferences = context.getSharedPreferences("DynamicRecApps", MODE_PRIVATE);
        // Read on every call because a background download may have rewritten the count since the
        // last load.
        savedFilesLength = sharedPreferences.getInt("recAppsFilesLength", 0);
        allAppStoreUrls.clear();
        allAppImagePaths.clear();

        Log.d("RecommendedApps", "isDynamicPromotionalAppImagesAndURLsDownloaded:1234 " + savedFilesLength);
        if(savedFilesLength == 0)
            return false;

        for (int i = 0; i < savedFilesLength; i++) {
            Log.d("RecommendedApps", "isDynamicPromotionalAppImagesAndURLsDownloaded: ------------------- " + i);
            String storeUrl = sharedPreferences.getString("recAppImage_playstore_url_" + i, null);
            Log.d("RecommendedApps", "isDynamicPromotionalAppImagesAndURLsDownloaded: url " + storeUrl);
            if (storeUrl != null) {
                File file = new File(context.getFilesDir(), imageFilePrefix + i + ".png");
                Log.d("RecommendedApps", "isDynamicPromotionalAppImagesAndURLsDownloaded: file " + file + " " + file.exists());
                if (file.exists()) {
                    allAppStoreUrls.add(storeUrl);
                    allAppImagePaths.add(file.toString());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        separatePromotionalAndRecApps();
        return true;
    }

    private static void releaseResources() {
    }

    /**
     * Runs on the download task's background thread, since Picasso's get() blocks until the bitmap
     * arrives. For each index it stores the store URL under that index and then overwrites the
     * matching PNG file. An IOException on one image skips only that image. The final count is
     * written even if some images failed, and loadDownloadedApps then rejects the set if any index
     * lacks a URL or a file.
     */
    private static void downloadAndSaveImages(Context context) {
        for (int i = 0; i < recAppImageUrls.size(); i++) {
            try {
                Bitmap bitmap = Picasso.with(context).load(SupporterKt.serverUrl(recAppImageUrls.get(i))).get();
                if(bitmap != null) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("DynamicRecApps", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("recAppImage_playstore_url_" + i, recAppStoreUrls.get(i));
                    // commit() writes synchronously, which is acceptable here because this code is
                    // already off the main thread.
                    editor.commit();
                    FileOutputStream out = null;
                    try {
                        File file = new File(context.getFilesDir(), imageFilePrefix+i+".png");
                        Log.d("RecommendedApps", "downloadAndSaveImageURLToFile: " + file);
                        if(file.exists()){
                            Log.d("RecommendedApps", "downloadAndSaveImageURLToFile: file exists " + file.toString());
                            file.delete();
                        } else {
                            Log.d("RecommendedApps", "downloadAndSaveImageURLToFile: file not exists");
                        }
                        out = new FileOutputStream(file);
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        Log.d("RecommendedApps", "downloadAndSaveImageURLToFile: finally");
                        try {
                            if (out != null) {
                                out.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        SharedPreferences sharedPreferences = context.getSharedPreferences("DynamicRecApps", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Log.d("RecommendedApps", "downloadAndSaveImageURLToFile:1234 " + recAppImageUrls.size());
        // Written last, after every file attempt, so a reader never sees a count larger than the
        // work already tried.
        editor.putInt("recAppsFilesLength", recAppImageUrls.size());
        editor.commit();
    }


    /**
     * Reloads saved entries from disk and sets a fresh adapter. It is called from onCreate and
     * from the download task's onPostExecute, both of which run on the main thread.
     */
    private void updateGridView(){
        Log.d("RecommendedApps", "updateGridView: ");
        showingRecApps = loadDownloadedApps(this);
        RecAppsAdapter recAppsAdapter = new RecAppsAdapter();
        gridView.setAdapter(recAppsAdapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mainact_activity_recomm_apps);
        // The static lists survive from earlier instances, so they are cleared before this screen
        // loads its own data.
        allAppStoreUrls.clear();
        allAppImagePaths.clear();
        promoAppStoreUrls.clear();
        promoAppImagePaths.clear();
        filteredRecAppStoreUrls.clear();
        filteredRecAppImagePaths.clear();
        // Nothing is fetched without a connection; the grid then relies on files saved earlier or
        // on the placeholders.
        if(isNetworkAvailable(this))
            fetchRecommendedApps(this, this, null);

        gridView = findViewById(R.id.listView1);
        // Shows cached files straight away; a running download refreshes the grid again when it
        // finishes.
        updateGridView();
        gridView.setOnItemClickListener(this);

        zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        fadeAnimation = new AlphaAnimation(1.0f, 0.2f);
        Button cancelButton = findViewById(R.id.cancelButton);
        Button exitButton = findViewById(R.id.exitButton);

        MobileAds.initialize(this, initializationStatus -> {
        });

        refreshButton = findViewById(R.id.btn_refresh_rec);
        mutedCheckBox = findViewById(R.id.cb_start_muted_rec);
        videoStatusView = findViewById(R.id.tv_video_status_rec);

        refreshButton.setOnClickListener(view -> {
            loadNativeAd();
        });
        loadNativeAd();

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(fadeAnimation);
                // Goes to the home screen and closes this one. The exit button below only closes
                // this screen.
                startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                finish();
            }
        });

        exitButton.setOnClickListener(view -> {
            view.startAnimation(fadeAnimation);
            finish();
        });

        // Reflects whatever the static list holds when onCreate reaches this point, for example
        // entries from an earlier fetch in the same process.
        if(recAppStoreUrls != null && recAppStoreUrls.size() > 0){
            hasRecAppUrls = true;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if(showingRecApps){
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://"+filteredRecAppStoreUrls.get(i))));
            Log.d("RecommendedApps", "onItemClick: "+filteredRecAppStoreUrls.get(i));
        } else if(hasRecAppUrls) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://"+recAppStoreUrls.get(i))));
        } else {
        // Placeholder mode: each position maps to the store page of the app shown by the matching
        // drawable; positions beyond 5 do nothing.
        switch (i) {
            case 0:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.itsl")));
                break;
            case 1:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.transparentlauncher.screenlivewallpaper")));
                break;
            case 2:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.cutecat.hdwallpapers")));
                break;
            case 3:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.gps.route.finder.number.location.tracker.directions.gpsarea.maps.navigation.compass")));
                break;
            case 4:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.photo.editor.filters.fun.editpicture.effects.photoblend.blurphoto")));
                break;
            case 5:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.naturewallpapers")));
                break;
        }
        }
    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        allAppStoreUrls.clear();
        allAppImagePaths.clear();
        promoAppStoreUrls.clear();
        promoAppImagePaths.clear();
        filteredRecAppStoreUrls.clear();
        filteredRecAppImagePaths.clear();
        releaseResources();
        super.onDestroy();
    }


    /**
     * Keeps the activity it was started for, or the one that asked last while it ran, and calls
     * updateGridView on it when the download finishes.
     */
    static class ImageDownloadTask extends AsyncTask {
        Context context;
        RecommendedApps apps;
        /**
         * Stored and logged after the download, but not otherwise used.
         */
        Activity activity;

        ImageDownloadTask(Context context, RecommendedApps apps, Activity activity){
            this.context = context;
            this.apps = apps;
            this.activity = activity;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            downloadAndSaveImages(context);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if(apps != null){
                Log.d("RecommendedApps", "onPostExecute:1234 updateGridView");
                apps.updateGridView();
            }
            if(activity != null) {
                Log.d("RecommendedApps", "onPostExecute:1234 initializePromotionalApps");
            }
        }
    }

    /**
     * Serves three modes in the same order as onItemClick. Saved PNG files come first, then remote
     * image URLs, then the built-in drawables. Item and id are not used by the click handler,
     * which reads the lists directly.
     */
    class RecAppsAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            if(showingRecApps)
                return filteredRecAppImagePaths.size();
            else if(hasRecAppUrls)
                return recAppImageUrls.size();
            else
                return placeholderImages.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated for every call and the recycled view is not reused.
            View row = getLayoutInflater().inflate(R.layout.customact_recomm_apps, null);
            LinearLayout adLayout = row.findViewById(R.id.layout_siri);
            TextView siriTextView = row.findViewById(R.id.textView2);
            ImageView siriImageView = row.findViewById(R.id.imageView_rec);

            if(showingRecApps) {
                // Local files are resized to fit the image view, with a loading drawable while
                // decoding and an error drawable if the load fails.
                RequestCreator requestBuilder = Picasso.with(RecommendedApps.this).load(new File(filteredRecAppImagePaths.get(i)));
                requestBuilder.error(R.drawable.error);
                requestBuilder.fit();
                requestBuilder.placeholder(R.drawable.loading);
                requestBuilder.into(siriImageView);
            } else if(!hasRecAppUrls) {
                siriImageView.setImageResource(placeholderImages[i]);
            } else{
                // Remote images go through SupporterKt.serverUrl like the download path, but
                // without fit().
                RequestCreator requestBuilder = Picasso.with(RecommendedApps.this).load(SupporterKt.serverUrl(recAppImageUrls.get(i)));
                requestBuilder.error(R.drawable.error);
                requestBuilder.placeholder(R.drawable.loading);
                requestBuilder.into(siriImageView);
            }

            // Every row shares the same zoom-in Animation instance.
            adLayout.setAnimation(zoomInAnimation);

            return row;
        }
    }


}
