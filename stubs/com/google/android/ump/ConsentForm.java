/* Stand-in for Google's User Messaging Platform (UMP, not served): the consent form's callbacks. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
