/*
 * Wraps another drawable and clips its drawing to this drawable's own bounds. Alpha, color filter
 * and opacity pass through to the wrapped drawable. Every call dereferences it with !!, so it must
 * not be null.
 */
package com.bradara.android.core.ui.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable

@Suppress("MemberVisibilityCanBePrivate")
class CropDrawable(private var drawable: Drawable?) : Drawable() {

    override fun setAlpha(alpha: Int) {
        drawable!!.alpha = alpha
    }

    /**
     * This form sets only the wrapped drawable's bounds and leaves this drawable's bounds, which
     * are the clip, unchanged.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        drawable!!.setBounds(left, top, right, bottom)
    }

    /**
     * This calls the base Drawable version directly, so the Rect form sets this drawable's own
     * bounds (the clip area) and does not reach the wrapped drawable.
     */
    override fun setBounds(bounds: Rect) {
        super.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    public override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable!!.setColorFilter(colorFilter)
    }

    override fun getOpacity(): Int = drawable!!.opacity

    override fun draw(canvas: Canvas) {
        // save and restore keep the clip from leaking into whatever the canvas draws afterwards.
        canvas.save()
        canvas.clipRect(bounds)
        drawable!!.draw(canvas)
        canvas.restore()
    }
}
