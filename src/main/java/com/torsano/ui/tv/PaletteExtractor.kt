/*
 * Loads an image with the given request and reduces it to a gradient-ready color list, most common
 * color first, returning null whenever loading, decoding or extraction fails.
 */
package com.torsano.ui.tv

import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.Color
import androidx.palette.graphics.Palette
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.ensureActive

class PaletteExtractor(
    private val imageLoader: ImageLoader,
    private val request: ImageRequest
) {
    suspend operator fun invoke(): PersistentList<Color>? {
        return try {
            kotlinx.coroutines.currentCoroutineContext().ensureActive()

            // A result that is not a success, or a drawable that is not a BitmapDrawable, ends in
            // null.
            val result = imageLoader.execute(request) as? SuccessResult ?: return null
            val drawable = result.drawable as? BitmapDrawable
            val bitmap = drawable?.bitmap ?: return null

            kotlinx.coroutines.currentCoroutineContext().ensureActive()

            // At most three swatches are kept; for example one swatch c gives [c, c], and no
            // swatches gives null.
            Palette.Builder(bitmap)
                .maximumColorCount(3)
                .generate()
                .swatches
                .sortedByDescending { it.population }
                .map { Color(it.rgb) }
                .toMutableList()
                .takeIf { it.isNotEmpty() }
                ?.let {
                    // A gradient needs at least two colors
                    if (it.size == 1) it.add(it.last())
                    it.toPersistentList()
                }
        } catch (t: Throwable) {
            // Every throwable, including the cancellation raised by ensureActive, becomes null.
            null
        }
    }
}
