/*
 * Kotlin no-argument function that, when invoked, starts the home activity's result launcher with
 * its prepared launcherInput and returns true every time.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;

public final class TrackingInvoker implements Function0<Boolean> {
    public final HomeActTrans activity;

    public TrackingInvoker(HomeActTrans activity) {
        this.activity = activity;
    }

    @Override
    public final Boolean invoke() {
        activity.resultLauncher.launch(activity.launcherInput);
        return true;
    }
}
