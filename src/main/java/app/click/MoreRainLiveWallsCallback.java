/*
 * Provides one shared Mobile Ads initialization listener that takes no action, for callers that
 * must pass a listener but do not use the status.
 */
package app.click;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MoreRainLiveWallsCallback implements OnInitializationCompleteListener {
    public static final MoreRainLiveWallsCallback instance = new MoreRainLiveWallsCallback();

    /**
     * Ignores the status.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
