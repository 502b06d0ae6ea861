/*
 * Stand-in for Firebase Storage (not served): a path in the bucket, which is the folder the
 * local server (setting "screenlivewallpaper.server") serves. With no server set, every request
 * fails, as the real one does offline.
 */
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import org.json.JSONArray;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String childPath) {
        return new StorageReference(path.isEmpty() ? childPath : path + "/" + childPath);
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return "/" + path;
    }

    /** The files directly under this folder, in name order. */
    public Task<ListResult> listAll() {
        TaskCompletionSource<ListResult> done = new TaskCompletionSource<>();
        // Subfolders come back among the items, since the server lists every name, unlike
        // Firebase, which returns them as prefixes.
        Executors.newSingleThreadExecutor().execute(() -> {
            try (InputStream in = new URL(url() + "/").openStream()) {
                JSONArray names = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                List<StorageReference> items = new ArrayList<>();
                for (int i = 0; i < names.length(); i++) items.add(child(names.getString(i)));
                done.setResult(new ListResult(items));
            } catch (Exception e) {
                done.setException(e);
            }
        });
        return done.getTask();
    }

    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> done = new TaskCompletionSource<>();
        try {
            // This gives the URL at once without asking whether the file exists, unlike Firebase,
            // which fails for a missing object.
            done.setResult(Uri.parse(url()));
        } catch (IOException e) {
            done.setException(e);
        }
        return done.getTask();
    }

    private String url() throws IOException {
        String server = System.getProperty("screenlivewallpaper.server");
        if (server == null) throw new IOException("no network");
        return server + path;
    }
}
