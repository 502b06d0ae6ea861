/* Stand-in for Google's User Messaging Platform (UMP, not served): debug settings; kept, not used. */
package com.google.android.ump;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
    public static class Builder {
        private final List<String> testDeviceHashedIds = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            testDeviceHashedIds.add(hashedId);
            return this;
        }

        public ConsentDebugSettings build() {
            // The ids are dropped; UMP uses them to mark test devices.
            return new ConsentDebugSettings();
        }
    }
}
