/*
 * Holds a drawable resource and a click callback for a lineup image mini card, and compares
 * instances by value across both fields.
 */
package com.bradara.android.core.component.ui.card.matchgroup

import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardImageViewModel


@StabilityInferred(parameters = 0)
class MiniCardLineupViewModelImpl(@JvmField @field:DrawableRes val drawableResId: Int,
                                  val clickListener: () -> Unit
) : MiniCardImageViewModel {
    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is MiniCardLineupViewModelImpl) return false
        val that = `object`
        if (drawableResId != that.drawableResId) return false
        // Kotlin lambdas compare by reference, so two instances built with separately created
        // callbacks differ even when they share the resource.
        return if (clickListener != that.clickListener) false else true
    }

    override fun hashCode(): Int {
        var result = drawableResId
        // Combines both fields the same way equals does; e.g. resource 2 gives 62 plus the
        // callback's hash.
        result = 31 * result + clickListener.hashCode()
        return result
    }

    override fun toString(): String {
        return ("MiniCardLineupViewModelImpl(" +
                "drawableResId=" + drawableResId +
                ", clickListener=" + clickListener +
                ')')
    }
}
