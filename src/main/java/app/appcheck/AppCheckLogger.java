/*
 * Tagged error logger; the shared instance carries a fixed tag.
 */
package app.appcheck;

import android.util.Log;

public class AppCheckLogger {
    public static final AppCheckLogger shared = new AppCheckLogger("FirebaseAppCheck");
    public final String tag;

    /** set the Tag on creating object */
    public AppCheckLogger(String tag) {
        this.tag = tag;
    }

    public void logError(String format) {
        // 6 is Log.ERROR, which passes the level check below every time.
        if (isLoggable(6)) {
            Log.e(tag, format, null);
        }
    }

    public final boolean isLoggable(int level) {
        // 4 is Log.INFO, so INFO and higher always log; lower levels follow the system's per-tag
        // setting.
        return 4 <= level || Log.isLoggable(tag, level);
    }
}
