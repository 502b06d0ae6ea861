/*
 * Bridges UMP's update-failure callback to the gathering callback. It reuses the form-dismissed
 * method, so a failed update and a closed form reach the caller the same way, with the FormError
 * carried along.
 */
package consentfailure;

import callbacks.ConsentGatheringCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** The consent update failed: gathering ends with its error. */
public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentGatheringCallback callback;

    public ConsentUpdateFailureListener(ConsentGatheringCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        callback.onConsentFormDismissed(formError);
    }
}
