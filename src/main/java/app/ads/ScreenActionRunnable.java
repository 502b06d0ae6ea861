package app.ads;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.MoreLiveWallsActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SavedFramesActivity;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.SelectRainMainAct;

/**
 * Runs one of four actions chosen by kind. The target must match that kind's type, or run() throws
 * ClassCastException at the cast.
 */
public final class ScreenActionRunnable implements Runnable {

    public final int kind;
    public final Object target;


    public ScreenActionRunnable(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void run() {
        // Kind 0 expects InterstitialLoadCallback, 1 MoreLiveWallsActivity, 2 SavedFramesActivity,
        // and any other value SelectRainMainAct.
        switch (kind) {
            case 0:
                InterstitialLoadCallback callback = (InterstitialLoadCallback) target;
                // With a loaded ad, any showing progress dialog is dismissed before the ad covers
                // the screen. Without one, SelectRainMainAct opens directly.
                if (callback.activity.selectRainInterstitialAd != null) {
                    if (callback.activity.progressDialog != null && callback.activity.progressDialog.isShowing()) {
                        callback.activity.progressDialog.dismiss();
                    }
                    callback.activity.selectRainInterstitialAd.show(callback.activity);
                    return;
                }
                callback.activity.startActivity(new Intent(callback.activity, SelectRainMainAct.class));
                return;
            case 1:
                MoreLiveWallsActivity moreLiveWallsActivity = (MoreLiveWallsActivity) target;
                ee.i_2.h(moreLiveWallsActivity, "this$0");
                // Wait a second off the UI thread before continuing on it
                try {
                    // The sleep blocks the calling thread, so this kind must not be run on the UI
                    // thread.
                    Thread.sleep(1000);
                } catch (Exception e) {
                    // An interrupt only prints the trace, so the UI step is still posted.
                    e.printStackTrace();
                }
                moreLiveWallsActivity.runOnUiThread(new b0.a_2(moreLiveWallsActivity, 4));
                return;
            case 2:
                SavedFramesActivity savedFramesActivity = (SavedFramesActivity) target;
                int i2 = SavedFramesActivity.DEFAULT_AUDIO;
                ee.i_2.h(savedFramesActivity, "this$0");
                savedFramesActivity.adView = new e5.i_2(savedFramesActivity);
                savedFramesActivity.adView.setAdUnitId(savedFramesActivity.adUnitId);
                FrameLayout frameLayout = savedFramesActivity.bannerContainer;
                ee.i_2.e(frameLayout);
                // Clearing the container first keeps it holding exactly one banner if this kind
                // runs again.
                frameLayout.removeAllViews();
                FrameLayout frameLayout2 = savedFramesActivity.bannerContainer;
                ee.i_2.e(frameLayout2);
                frameLayout2.addView(savedFramesActivity.adView);
                Display defaultDisplay = savedFramesActivity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                // Example: a 1080 px width at density 2.625 gives (int) 411.4 = 411 dp.
                float density = displayMetrics.density;
                FrameLayout frameLayout3 = savedFramesActivity.bannerContainer;
                ee.i_2.e(frameLayout3);
                float width = (float) frameLayout3.getWidth();
                // Banner width in dp, falling back to the screen width before layout
                e5.g_2 adSize = e5.g_2.a(savedFramesActivity, (int) (((width == 0.0f) ? (float) displayMetrics.widthPixels : width) / density));
                e5.k_2 bannerView = savedFramesActivity.adView;
                ee.i_2.e(bannerView);
                bannerView.setAdSize(adSize);
                e5.f_2.a_2 builder = new e5.f_2.a_2();
                e5.f_2 adRequest = new e5.f_2(builder);
                e5.k_2 bannerView2 = savedFramesActivity.adView;
                ee.i_2.e(bannerView2);
                bannerView2.b(adRequest);
                e5.k_2 bannerView3 = savedFramesActivity.adView;
                ee.i_2.e(bannerView3);
                bannerView3.setOnPaidEventListener(new r4.r_2(savedFramesActivity));
                return;
            default:
                SelectRainMainAct selectRainMainAct = (SelectRainMainAct) target;
                ee.i_2.h(selectRainMainAct, "this$0");
                try {
                    // The same one-second blocking pause as kind 1, followed by a UI-thread post.
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                selectRainMainAct.runOnUiThread(new b0.a_2(selectRainMainAct, 5));
                return;
        }
    }
}
