/*
 * Android wallpaper service that hands the system a CarouselEngine to draw the live wallpaper.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.wallpaperEngine.service;

import android.service.wallpaper.WallpaperService;

import engine.CarouselEngine;

public final class WallpaperCarouselService extends WallpaperService {
    @Override // android.service.wallpaper.WallpaperService
    public WallpaperService.Engine onCreateEngine() {
        // A new engine per request, bound to this service, so previews and the active wallpaper
        // don't share one.
        return new CarouselEngine(this);
    }
}
