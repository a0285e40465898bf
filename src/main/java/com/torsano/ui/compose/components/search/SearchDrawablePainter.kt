/*
 * Builds a themed round search icon once, at construction, and then paints it as a Compose
 * Painter. The init block picks the background and icon colors by whether the theme is dark. It
 * tints the layers of a LayerDrawable, rasterizes it to a square ARGB bitmap scaled by display
 * density, and stores the result. intrinsicSize and onDraw both read that stored bitmap, and both
 * give nothing when it is null.
 */
package com.torsano.ui.compose.components.search

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.LayerDrawable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntSize
import com.torsano.domain.entities.theme.builders.UiTheme
import com.bradara.euro2016.R

internal class SearchDrawablePainter(
    context: Context,
    theme: UiTheme.Theme,
    size: Float
) : Painter() {

    /**
     * The image bitmap to be drawn. Null when the search drawable is not a
     * [LayerDrawable]. Items will be drawn only if [bitmap] is not null.
     */
    private var bitmap: ImageBitmap?

    init {
        bitmap = with(context.resources) {
            val bgAttr = if (theme.isDark) R.color.storyteller_search_background_dark
            else R.color.storyteller_search_background_light
            val contentAttr = if (theme.isDark) R.color.storyteller_search_icon_dark
            else R.color.storyteller_search_icon_light

            val backgroundColor = getColor(bgAttr, context.theme)
            val contentColor = getColor(contentAttr, context.theme)

            // mutate() gives this drawable and its layers their own state, so the tints below do
            // not change other users of the same drawable resource.
            getDrawable(R.drawable.storyteller_ic_search_round, context.theme)
                ?.mutate()
                ?.let { it as? LayerDrawable }
                ?.let { drawable ->
                    val bgDrawable = drawable.findDrawableByLayerId(android.R.id.background)?.mutate()
                    val contentDrawable = drawable.findDrawableByLayerId(android.R.id.content)?.mutate()

                    bgDrawable?.setTint(backgroundColor)
                    contentDrawable?.setTint(contentColor)

                    // The side in pixels is size times density, truncated. For example, size 24 at
                    // density 2.75 gives 66, a 66×66 bitmap.
                    val intSize = (size * displayMetrics.density).toInt()
                    drawable.setBounds(0, 0, intSize, intSize)

                    val drawableBitmap = Bitmap.createBitmap(intSize, intSize, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(drawableBitmap)
                    drawable.draw(canvas)

                    drawableBitmap.asImageBitmap()
                }
        }
    }

    override val intrinsicSize: Size
        get() = if (bitmap == null) {
            Size.Unspecified
        } else {
            // The intrinsic size is the bitmap's size in pixels, which is already scaled by
            // density.
            Size(bitmap?.width?.toFloat()!!, bitmap?.height?.toFloat()!!)
        }

    override fun DrawScope.onDraw() {
        bitmap?.let {
            // The bitmap is stretched to the current draw area, with its width and height
            // truncated to whole pixels.
            drawImage(
                image = it,
                dstSize = IntSize(
                    width = size.width.toInt(),
                    height = size.height.toInt()
                )
            )
        }

    }

}
