/*
 * The success half of a consent info update, paired with ConsentUpdateFailureListener. UMP then
 * loads and shows the form for the held activity, and the gathering callback serves as the form's
 * dismissed listener: it runs after the form closes, or at once when no form is required.
 */
package consentupdate;

import android.app.Activity;

import callbacks.ConsentGatheringCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** Consent information is up to date: the form is shown if it is required, then the callback runs. */
public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final ConsentGatheringCallback callback;

    public ConsentUpdateSuccessListener(Activity activity, ConsentGatheringCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, callback);
    }
}
