/*
 * Takes one URL: doInBackground downloads and parses it, and onPostExecute forwards a non-null
 * table, so a failure produces no callback at all.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.json;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Fetches a Google Sheets query (gviz) response off the main thread and hands its "table" object
 * to the callback on the main thread. The body is JSONP, google.visualization.Query.setResponse({...});
 * the object between the outer braces is parsed. A failed fetch or parse is logged and not handed on.
 */
public class JsonFetchTask extends AsyncTask<String, Void, JSONObject> {
    private final JsonCallback callback;

    public JsonFetchTask(JsonCallback callback) {
        this.callback = callback;
    }

    @Override
    protected JSONObject doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            try (InputStream in = connection.getInputStream()) {
                // The \\A delimiter matches only at the start of input, so next() returns the
                // whole body; an empty body makes it throw into the catch.
                String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                // If either brace is missing, the indices make substring throw, which also ends in
                // the logged null.
                return new JSONObject(body.substring(body.indexOf('{'), body.lastIndexOf('}') + 1)).getJSONObject("table");
            } finally {
                // Runs after the stream is closed, and also when reading or parsing fails.
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.e("JsonFetchTask", "doInBackground: " + urls[0], e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject table) {
        if (table != null) callback.onJsonLoaded(table);
    }
}
