/*
 * A GridView whose WRAP_CONTENT height is measured against a very large AT_MOST limit, so the
 * measured height covers every row instead of being cut to the parent's offer. Explicit or
 * MATCH_PARENT heights keep the spec given.
 */
package com.bradara.android.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

class WrapGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureSpec = if (this.layoutParams.height == LayoutParams.WRAP_CONTENT) {
            // Measure with a large AT_MOST height so every row is laid out
            MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, measureSpec)
    }

}
