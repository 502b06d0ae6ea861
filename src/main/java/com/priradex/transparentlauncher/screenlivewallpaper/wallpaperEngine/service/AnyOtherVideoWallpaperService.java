/*
 * Android wallpaper service that hands the system a VideoEngine to draw the live wallpaper.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.service;

import android.service.wallpaper.WallpaperService;

import engine.VideoEngine;

public final class AnyOtherVideoWallpaperService extends WallpaperService {
    public static final int DEFAULT_MODE = 0;

    @Override // android.service.wallpaper.WallpaperService
    public WallpaperService.Engine onCreateEngine() {
        // Each call builds a fresh engine bound to this service, since the system may run several
        // at once, such as a preview and the active wallpaper.
        return new VideoEngine(this);
    }
}
