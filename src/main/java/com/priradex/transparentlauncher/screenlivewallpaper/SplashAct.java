/*
 * Shows a splash screen, waits 2.5 s on a background thread, then starts an interstitial load on
 * the main thread and moves on to HomeActivity. With a network, HomeActivity starts when the
 * interstitial closes or fails to load. Without one, it starts after a further 2 s. In each path
 * finish() removes the splash.
 */
package com.priradex.transparentlauncher.screenlivewallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashAct extends AppCompatActivity {

    InterstitialAd adInterstitial;
    ProgressBar progressBar;
    String adMobInterstitialId = "YOUR_ADMOB_SPLASH_INTERSTITIAL_UNIT_ID";

    /**
     * True only when an active network exists and is connected or connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // null when no network is active
        return (activeNetwork != null) && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Sleeps 2500 ms off the main thread, then onPostExecute runs on the main thread, creates and
     * loads the interstitial, and picks the path by connectivity. An interrupted sleep is printed
     * and the flow continues.
     */
    class LoadDelayTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Thread.sleep(2500);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            adInterstitial = new InterstitialAd(SplashAct.this.getApplicationContext());
            adInterstitial.setAdUnitId(adMobInterstitialId);
            adInterstitial.loadAd(new AdRequest.Builder().build());

            // With a network, the listener is attached right after loadAd. Without one, no
            // listener is set, and a main-thread Handler starts HomeActivity after 2000 ms.
            if (isNetworkAvailable(SplashAct.this)) {

                showInterstitialThenHome();

            } else {
                new Handler().postDelayed(() -> {
                    startActivity(new Intent(SplashAct.this, HomeActivity.class));
                    finish();
                }, 2000);
            }
        }
    }

    /**
     * HomeActivity is started from onAdClosed or from a load failure, and finish() removes the splash so
     * Back cannot return to it.
     */
    private void showInterstitialThenHome() {
        // onAdLoaded shows the ad as soon as it arrives. HomeActivity starts only from onAdClosed
        // or onAdFailedToLoad, so with a network the splash stays up until the load ends.
        adInterstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The progress bar is hidden before show() is called.
                progressBar.setVisibility(View.GONE);
                adInterstitial.show();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                startActivity(new Intent(SplashAct.this, HomeActivity.class));
                finish();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                startActivity(new Intent(SplashAct.this, HomeActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_act);

        progressBar = findViewById(R.id.progressBar_splash);
        new LoadDelayTask().execute();
    }
}
