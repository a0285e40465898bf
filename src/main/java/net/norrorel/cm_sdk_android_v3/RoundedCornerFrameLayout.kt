package net.norrorel.cm_sdk_android_v3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.widget.FrameLayout
import androidx.annotation.Keep

/**
 * A FrameLayout that clips its children (the consent WebView) to rounded corners. cornerRadii
 * holds eight values, x and y for top-left, top-right, bottom-right and bottom-left; null draws
 * square corners.
 */
@Keep
class RoundedCornerFrameLayout(context: Context) : FrameLayout(context) {

    var cornerRadii: FloatArray? = null
        set(value) {
            field = value
            invalidate()
        }

    private val clipPath = Path()
    private val bounds = RectF()

    override fun dispatchDraw(canvas: Canvas) {
        val radii = cornerRadii
        if (radii == null) {
            super.dispatchDraw(canvas)
            return
        }
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
