/*
 * Supplies gradient colors for a clip's playcard image to onColors, either from the shared color
 * cache or by extracting them from a downscaled copy of the image and caching the result.
 */
package com.torsano.ui.tv

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Precision
import coil.size.Size
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClipColorLoader(
    private val clip: ClipModel?,
    private val cacheKey: String?,
    private val cache: ClipImageState,
    private val context: Context,
    private val onColors: (PersistentList<Color>) -> Unit,
    private val imageLoader: ImageLoader
) {
    suspend operator fun invoke() {
        // Without a clip or a key nothing is loaded and onColors is never called.
        clip ?: return
        cacheKey ?: return
        cache.colorCache[cacheKey]
            ?.let { onColors(it); return }

        // If the calling coroutine is cancelled during this wait, delay throws and no image is
        // fetched.
        kotlinx.coroutines.delay(150L)

        // Hardware bitmaps are turned off because Palette must read pixels, and the small RGB_565
        // size keeps decoding cheap.
        val req = ImageRequest.Builder(context)
            .data(clip.playcardUrl)
            .precision(Precision.INEXACT)
            .size(Size(Dimension.Pixels(300), Dimension.Pixels(300)))
            .bitmapConfig(Bitmap.Config.RGB_565)
            .allowHardware(false)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .build()

        // A null result skips both caching and the callback, so the next call tries again.
        val colors = withContext(Dispatchers.IO) { PaletteExtractor(imageLoader, req).invoke() }
            ?: return

        cache.colorCache[cacheKey] = colors
        // Keep at most 12 entries by dropping the oldest one
        if (cache.colorCache.size > 12)
            cache.colorCache.entries.firstOrNull()
                ?.let { cache.colorCache.remove(it.key) }

        onColors(colors)
    }
}
