package app.click;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.MoreRainLiveWallsActivity;

public final class MoreRainLiveWallsCallback implements OnInitializationCompleteListener {
        public static final MoreRainLiveWallsCallback instance = new MoreRainLiveWallsCallback();

        /**
         * Ignores the reward: the body only reads a constant and returns.
         */
        @Override
        public final void onInitializationComplete(InitializationStatus reward) {
            int i = MoreRainLiveWallsActivity.INITIAL_INDEX;
        }
    }
