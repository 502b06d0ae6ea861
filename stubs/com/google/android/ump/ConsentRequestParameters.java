/* Stand-in for Google's User Messaging Platform (UMP, not served): what a consent update asks with. */
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            // The settings are dropped; UMP applies them to the update.
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
