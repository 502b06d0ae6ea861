/*
 * Mobile Ads initialization listener that ignores the status; MORE_WALLS and RAIN_FRAMES are
 * shared instances that differ only in kind.
 */
package app.click;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NavigationCallback implements OnInitializationCompleteListener {
    public final int kind;

    /**
     * Kinds 0 and 1 are kept as constants, so callers can reuse them.
     */
    public static final NavigationCallback MORE_WALLS = new NavigationCallback(0);
    public static final NavigationCallback RAIN_FRAMES = new NavigationCallback(1);

    public NavigationCallback(int n3) {
        this.kind = n3;
    }

    public final void onInitializationComplete(InitializationStatus v) {
        // The result is not used by either instance.
    }


}
