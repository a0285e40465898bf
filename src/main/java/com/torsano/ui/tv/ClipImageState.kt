package com.torsano.ui.tv

import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.PersistentList

/**
 * Image state of the TV clip screen: the palette colours of the latest clips by cache key, oldest
 * first (ClipColorLoader keeps at most 12), and the cover that PreloadClipImage loaded last.
 */
class ClipImageState {
    val colorCache = LinkedHashMap<String, PersistentList<Color>>()
    private var preloadedCover: BitmapDrawable? = null

    fun setCachedBitmap(cover: BitmapDrawable) {
        preloadedCover = cover
    }
}
