package images

import com.priradex.transparentlauncher.screenlivewallpaper.R

/** The images the photo carousel shows until the user picks photos of their own. */
@JvmField
val DEFAULT_IMAGES = intArrayOf(
    R.drawable.engine_default_1,
    R.drawable.engine_default_2,
    R.drawable.engine_default_3,
    R.drawable.engine_default_4
)
