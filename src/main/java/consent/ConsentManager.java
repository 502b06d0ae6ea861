/*
 * Wraps the ConsentInformation that UserMessagingPlatform returns for a context. Nothing here sets
 * the static instance, so it stays null until assigned from elsewhere.
 */
package consent;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** The process's one holder of the UMP consent state (the splash keeps it in instance). */
public final class ConsentManager {
    public static ConsentManager instance;

    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }
}
