/*
 * Stand-in for Firebase Analytics. The served 24.0.0 (with its 58 more AARs) was tried here: it
 * links and hands out an instance, but its measurement thread dies at once with a VerifyError
 * ("Bad access to protected data") on this JVM. Here an event is written to the log.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "event " + name + " " + params);
    }
}
