/*
 * Differs from MyMirrorWallpaperService only in the camera it asks for, which the constructor sets
 * on the inherited cameraFacing field.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.servicesfold;

import android.hardware.Camera;

/**
 * The "transparent screen" live wallpaper: the back camera preview on the wallpaper surface, so
 * the screen seems to show what lies behind the phone. Everything else is its mirror twin's.
 */
public class MyWallpaperService extends MyMirrorWallpaperService {
    public MyWallpaperService() {
        cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    }
}
