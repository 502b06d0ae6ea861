/*
 * Customizes the app's Glide setup by adding a loader that reads a Firebase Storage
 * StorageReference as an InputStream, so such references can be passed to load().
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

public final class MyGlideModule extends AppGlideModule {
    /**
     * append places this loader after any already registered for these types.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Lets Glide load a StorageReference through FirebaseImageLoader.
        registry.append(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory());
    }
}
