package app.ads;

import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;

public final class TrackingInvoker implements de.a_2 {
    public final HomeActTrans activity;

    public TrackingInvoker(HomeActTrans activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Launches resultLauncher with launcherInput and always returns true, whatever the launch
        // outcome.
        activity.resultLauncher.a(activity.launcherInput, null);
        return true;
    }
}
