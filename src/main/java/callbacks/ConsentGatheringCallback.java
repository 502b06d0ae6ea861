/*
 * Called once the consent form closes, whatever its outcome: the splash either goes on to set up
 * ads or leaves for the home screen.
 */
package callbacks;

import android.content.Intent;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.priradex.transparentlauncher.screenlivewallpaper.HomeActTrans;
import com.priradex.transparentlauncher.screenlivewallpaper.InitiatingScreenTRCS;

/**
 * End of the splash's consent gathering (kind 8 is the splash's), with or without a form error:
 * ads start once they may be requested; otherwise the splash goes on to the home screen without
 * them.
 */
public final class ConsentGatheringCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final InitiatingScreenTRCS activity;
    public final int kind;

    public ConsentGatheringCallback(InitiatingScreenTRCS activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        // A form error is only logged; the flow carries on with whatever consent state exists.
        if (formError != null) {
            Log.w("InitiatingScreenTRCS", formError.getErrorCode() + ": " + formError.getMessage());
        }
        // canRequestAds decides the branch, not the error, so a form error can still lead to ads.
        if (activity.consentManager.consentInformation.canRequestAds()) {
            activity.initializeAds();
        } else {
            activity.startActivity(new Intent(activity, HomeActTrans.class));
            // Finishing removes the splash from the back stack, so pressing back from home does
            // not return to it.
            activity.finish();
        }
    }
}
