/*
 * Applies the opacity slider to the rain frame preview, but only once the first run is over.
 */
package app.click;

import com.google.android.material.slider.Slider;
import com.priradex.transparentlauncher.screenlivewallpaper.mainpgs.RainFramesActivity;

public final class OpacitySliderListener implements Slider.OnChangeListener {
    public final RainFramesActivity activity;

    public  OpacitySliderListener(RainFramesActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        RainFramesActivity activity = this.activity;
        if (!activity.firstRun) {
            if (z) {
                // Only changes made by the user (z true) count; the value is divided by 100, so 40
                // becomes alpha 0.4.
                activity.getBinding().frameImage.setAlpha(f / 100.0f);
            }
        }

    }
}
