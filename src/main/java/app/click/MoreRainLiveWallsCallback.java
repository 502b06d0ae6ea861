package app.click;

import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.MoreRainLiveWallsActivity;

public final class MoreRainLiveWallsCallback implements k5.c_2 {
        public static final MoreRainLiveWallsCallback instance = new MoreRainLiveWallsCallback();

        /**
         * Ignores the reward: the body only reads a constant and returns.
         */
        @Override
        public final void a(k5.b_2 reward) {
            int i = MoreRainLiveWallsActivity.INITIAL_INDEX;
        }
    }
