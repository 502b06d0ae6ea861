/*
 * A single-method hook through which a fetched sheet table reaches its caller.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.json;

import org.json.JSONObject;

/** Receives, on the main thread, the table that a {@link JsonFetchTask} fetched. */
public interface JsonCallback {
    void onJsonLoaded(JSONObject table);
}
