/*
 * Serializable frame count and name prefix, both defaulted when absent.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model

import kotlinx.serialization.Serializable

@Serializable
data class RainFrames(
    var count: Int = 0,
    var prefix: String = ""
)
