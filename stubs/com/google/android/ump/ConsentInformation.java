/*
 * Stand-in for Google's User Messaging Platform (UMP, not served): the app's consent state, kept
 * in the app's preferences. An update answers later on the main looper: consent is required until
 * the user has answered the form once (see UserMessagingPlatform).
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public static final int CONSENT_STATUS_REQUIRED = 2;
    public static final int CONSENT_STATUS_OBTAINED = 3;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public int getConsentStatus() {
        // Only REQUIRED or OBTAINED come back; UMP also answers UNKNOWN before any update and
        // NOT_REQUIRED where no form is needed.
        return prefs.getBoolean("obtained", false) ? CONSENT_STATUS_OBTAINED : CONSENT_STATUS_REQUIRED;
    }

    public boolean canRequestAds() {
        return getConsentStatus() == CONSENT_STATUS_OBTAINED;
    }

    void obtained() {
        prefs.edit().putBoolean("obtained", true).apply();
    }
}
