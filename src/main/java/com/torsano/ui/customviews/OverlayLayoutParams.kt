/*
 * FrameLayout params that, when inflated from XML, also read an overlayEnabled flag from the
 * OverlayLayoutParams styleable. The flag stays false when the attribute is absent or when built
 * in code.
 */
package com.torsano.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.torsano.R

class OverlayLayoutParams : FrameLayout.LayoutParams {
    var overlayEnabled: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.OverlayLayoutParams)
            overlayEnabled = a.getBoolean(0, false)
            a.recycle()
        }
    }

    constructor(width: Int, height: Int) : super(width, height)
}
