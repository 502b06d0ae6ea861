/*
 * Declares an empty final class that holds no state and defines no methods.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model;

public final class LiveWallsRepository {
}
