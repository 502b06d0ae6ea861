/*
 * Bridges Glide to the app's MyGlideModule. Every setup call Glide makes is forwarded to one
 * MyGlideModule instance, and request managers are built as GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.priradex.transparentlauncher.screenlivewallpaper.model.GlideRequests;
import com.priradex.transparentlauncher.screenlivewallpaper.model.MyGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor makes of MyGlideModule: Glide finds this class by name and
 * lets it register the app's components and hand out GlideRequests.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        // Created once; this instance serves every delegating call below.
        appGlideModule = new MyGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // Empty, so no library module is excluded from registration.
        return Collections.emptySet();
    }

    /**
     * Package-private in the base class, which is why this class lives in com.bumptech.glide.
     */
    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // A constructor reference, so every request manager Glide creates here is a GlideRequests.
        return GlideRequests::new;
    }
}
