/*
 * A horizontal linear layout manager that forces every child's layout width to one fixed pixel
 * value, rounded to the nearest integer, so 120.6 becomes 121. All three layout-params factories
 * pass their result through spanLayoutSize.
 */
package com.bradara.calmetra.uclfantasy.framework.helper.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.framework.Logger
import kotlin.math.roundToInt

class FixedItemWidthHorizontalLinearLayoutManager : LinearLayoutManager {
    @Px
    private var fixedWidth: Double = 0.0

    constructor(context: Context?, @Px fixedWidth: Double) : super(context, RecyclerView.HORIZONTAL, false) {
        this.fixedWidth = fixedWidth
    }

    /**
     * Overwrites the width on the given params in place and returns the same object; the height is
     * left as produced.
     */
    private fun spanLayoutSize(lp: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        Logger.i("maxWidth:$fixedWidth")
        lp.width = fixedWidth.roundToInt()
        return lp
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val params = super.generateDefaultLayoutParams()
        return spanLayoutSize(params)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val params = super.generateLayoutParams(lp)
        return spanLayoutSize(params)
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        val layoutParams = RecyclerView.LayoutParams(c, attrs)
        return spanLayoutSize(layoutParams)
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        return lp != null
    }

    /**
     * Same as the first constructor, but the item order can be reversed.
     */
    constructor(context: Context?, reverseLayout: Boolean, @Px fixedWidth: Double) : super(context, RecyclerView.HORIZONTAL, reverseLayout) {
        this.fixedWidth = fixedWidth
    }

    /**
     * Inflation constructor: the orientation comes from the XML attributes, and fixedWidth keeps
     * its 0.0 default.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

}
