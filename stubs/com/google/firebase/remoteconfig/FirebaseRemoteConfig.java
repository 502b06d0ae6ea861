/*
 * Stand-in for Firebase Remote Config (not served). Defaults come from the app's defaults xml;
 * fetchAndActivate() takes the values of remote_config.json (one flat JSON object) from the local
 * server named by the "screenlivewallpaper.server" setting, and fails when none is set, as the
 * real one does offline.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are dropped, so fetches ignore the minimum fetch interval that Remote
        // Config applies.
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        done.setResult(null);
        return done.getTask();
    }

    /** Reads the <entry><key/><value/></entry> pairs of the xml resource. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        // The xml is parsed at once on the calling thread; Remote Config sets defaults in the
        // background.
        try (XmlResourceParser xml = application().getResources().getXml(resourceId)) {
            String tag = null, key = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) tag = xml.getName();
                else if (event == XmlPullParser.END_TAG) tag = null;
                else if (event == XmlPullParser.TEXT && "key".equals(tag)) key = xml.getText();
                else if (event == XmlPullParser.TEXT && "value".equals(tag)) synchronized (this) {
                    defaults.put(key, xml.getText());
                }
            }
            done.setResult(null);
        } catch (Exception e) {
            done.setException(e);
        }
        return done.getTask();
    }

    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> done = new TaskCompletionSource<>();
        String server = System.getProperty("screenlivewallpaper.server");
        if (server == null) {
            done.setException(new IOException("no network"));
            return done.getTask();
        }
        Executors.newSingleThreadExecutor().execute(() -> {
            try (InputStream in = new URL(server + "remote_config.json").openStream()) {
                JSONObject values = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                synchronized (this) {
                    for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        // Keys absent from this fetch stay active; Remote Config's activate
                        // replaces the whole set.
                        active.put(key, values.getString(key));
                    }
                }
                // The result is always true, where Remote Config gives false when the fetched
                // values were already active.
                done.setResult(true);
            } catch (Exception e) {
                done.setException(e);
            }
        });
        return done.getTask();
    }

    public synchronized String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private static Context application() throws ReflectiveOperationException {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}
