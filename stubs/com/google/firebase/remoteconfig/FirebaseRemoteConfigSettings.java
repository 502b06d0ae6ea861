/* Stand-in for Firebase Remote Config (not served): its settings; the stand-in keeps none. */
package com.google.firebase.remoteconfig;

/**
 * The interval is ignored and the built settings hold nothing, unlike Firebase, whose builder
 * keeps it.
 */
public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
