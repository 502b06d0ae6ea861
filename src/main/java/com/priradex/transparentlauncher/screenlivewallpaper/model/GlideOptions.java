package com.priradex.transparentlauncher.screenlivewallpaper.model;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type, applied by GlideRequests.
 */
public final class GlideOptions extends RequestOptions {
}
