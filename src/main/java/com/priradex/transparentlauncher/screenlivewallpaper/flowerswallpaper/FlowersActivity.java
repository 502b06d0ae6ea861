/*
 * Reads and writes the "Time" preference through a radio group, hands the flowers live wallpaper
 * to the system chooser, and guards back with a one-shot interstitial. The ad is requested in
 * onCreate and checked only in onBackPressed, where the flag in the ad prefs decides whether it
 * may be shown.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.flowerswallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.priradex.transparentlauncher.screenlivewallpaper.R;

/**
 * Flowers wallpaper settings: how long each flower frame stays (the "Time" that FlowersLiveWalpaper
 * reads) and a button that opens the system picker on that wallpaper. Back shows the interstitial
 * once per app run (myadprefs_flosett/ShowAdFloSett, set to true again at every app start).
 */
public class FlowersActivity extends AppCompatActivity {

    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flowers);

        // Each choice carries its delay in milliseconds as its tag.
        SharedPreferences prefs = getSharedPreferences("SharedPrefernce" + getString(R.string.app_name), MODE_PRIVATE);
        RadioGroup speed = findViewById(R.id.rg_flowers_speed);
        // The saved tag picks the button that carries the same tag, with "1000" on first run; a
        // value that no button carries would make findViewWithTag return null and getId throw.
        speed.check(speed.findViewWithTag(prefs.getString("Time", "1000")).getId());
        // The listener is set after check(), so restoring the choice writes nothing; each later
        // change stores the new button's tag.
        speed.setOnCheckedChangeListener((group, id) ->
                prefs.edit().putString("Time", (String) group.findViewById(id).getTag()).apply());

        findViewById(R.id.btn_set_flowers_id).setOnClickListener(v -> {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, FlowersLiveWalpaper.class));
            // Without an activity for this action startActivity would throw, so the toast takes
            // its place.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else
                Toast.makeText(this, "Wallpaper not installed", Toast.LENGTH_SHORT).show();
        });

        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId("YOUR_FLOWERS_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        SharedPreferences adPrefs = getSharedPreferences("myadprefs_flosett", MODE_PRIVATE);
        // The flag is cleared only when the ad is really shown; if the ad has not loaded, back
        // closes normally and a later visit may still show it.
        if (adPrefs.getBoolean("ShowAdFloSett", true) && interstitialAd.isLoaded()) {
            adPrefs.edit().putBoolean("ShowAdFloSett", false).apply();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
            interstitialAd.show();
            return;
        }
        super.onBackPressed();
    }
}
