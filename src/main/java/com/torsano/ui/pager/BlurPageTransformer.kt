package com.torsano.ui.pager

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.RenderEffect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.torsano.ui.common.clearViewEffects
import kotlin.math.abs

/**
 * Page transformer that fades and blurs pages as they scroll.
 */
class BlurPageTransformer : ViewPager2.PageTransformer {
    @JvmField
    var blurredBitmap: Bitmap? = null

    override fun transformPage(page: View, position: Float) {
        when {
            // For a position of -0.25, the alpha is 0.75 and translationX is a quarter of the
            // width. The translation cancels the scroll, so the page fades in place instead of
            // sliding.
            position < 0 && position >= -1 -> {
                // Page is moving left
                page.alpha = 1 + position
                page.translationX = page.width * -position
                applyBlur(page, abs(position))
            }
            position == 0f -> {
                // Page is in the center
                page.alpha = 1 - position
                page.translationX = page.width * -position
                page.clearViewEffects()
            }
            // The blur magnitude here is the position, so a page at 0.9 gets a magnitude of 0.9
            // and a radius of 18.
            position > 0 && position <= 1 -> {
                // Page is moving right
                page.alpha = 1 - position
                page.translationX = page.width * -position
                applyBlur(page, abs(position))
            }
            else -> {
                // Page is off-screen
                page.alpha = 0f
            }
        }
        // Every page passed in is tagged, whatever its position.
        page.tag = "modified"
    }

    fun applyBlur(view: View, magnitude: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // A negative magnitude clears any existing blur and applies no new one.
            if (magnitude < 0) {
                view.setRenderEffect(null)
                return
            }

            // Views that have not been laid out yet have no size, so the effect is cleared and no
            // bitmap is made.
            if (view.width <= 0 || view.height <= 0) {
                view.setRenderEffect(null)
                return
            }

            // A magnitude of 0.5 gives a radius of 10. The floor keeps the radius above zero even
            // at magnitude 0, and magnitudes from transformPage never exceed 1, so the radius
            // never goes above 20.
            val radius = (20 * magnitude).coerceIn(1f, 25f)

            // If we already have a bitmap of the correct size, reuse it
            if (blurredBitmap != null &&
                blurredBitmap!!.width == view.width &&
                blurredBitmap!!.height == view.height
            ) {
                // Size unchanged; only apply the blur effect
                val renderEffect = RenderEffect.createBlurEffect(
                    radius,
                    radius,
                    android.graphics.Shader.TileMode.CLAMP
                )
                view.setRenderEffect(renderEffect)
            } else {
                // Only create a new bitmap if we don't have one or size changed
                blurredBitmap = Bitmap.createBitmap(
                    view.width,
                    view.height,
                    Bitmap.Config.ARGB_8888
                )

                val bitmap = Bitmap.createBitmap(
                    view.width,
                    view.height,
                    Bitmap.Config.ARGB_8888
                )

                val renderEffect = RenderEffect.createBlurEffect(
                    radius,
                    radius,
                    android.graphics.Shader.TileMode.CLAMP
                )

                view.setRenderEffect(renderEffect)
            }
        } else {
            // Before Android 12, draw the view into a bitmap and blur it with a mask filter
            // Views that have not been laid out yet have no size, so no bitmap is made.
            if (view.width <= 0 || view.height <= 0) {
                return
            }
            val radius = (20 * magnitude).coerceIn(1f, 25f)

            val bitmap = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = android.graphics.Canvas(bitmap)
            view.draw(canvas)

            val paint = android.graphics.Paint()
            paint.maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)

            val blurredBitmap = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )
            val blurCanvas = android.graphics.Canvas(blurredBitmap)
            blurCanvas.drawBitmap(bitmap, 0f, 0f, paint)

            view.background = BitmapDrawable(view.context.resources, blurredBitmap)
        }
    }
}
