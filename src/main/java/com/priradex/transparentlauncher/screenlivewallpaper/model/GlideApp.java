/*
 * Offers only the view-scoped lookup; the private constructor keeps the class from being
 * instantiated.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model;

import android.view.View;

import com.bumptech.glide.Glide;

/**
 * Entry point of the app's Glide API: the request managers it hands out are GlideRequests,
 * made by the generated module that wraps MyGlideModule.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static GlideRequests with(View view) {
        // The cast needs Glide.with(view) to hand back a GlideRequests.
        return (GlideRequests) Glide.with(view);
    }
}
