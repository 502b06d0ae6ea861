package com.priradex.transparentlauncher.screenlivewallpaper.model;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import loader.RemoteFileLoader;

import storage.RemoteFile;

/**
 * Glide calls registerComponents once while it builds its instance.
 */
public final class MyGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Passes RemoteFile, InputStream and a RemoteFileLoader.Factory to the registry.
        registry.c(RemoteFile.class, InputStream.class, new RemoteFileLoader.Factory());
    }
}
