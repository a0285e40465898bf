/*
 * Holds a drawable resource and a click callback for a statistics image mini card, and builds
 * equality, hash and text from both fields.
 */
package com.bradara.android.core.component.ui.card.matchgroup

import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardImageViewModel


@StabilityInferred(parameters = 0)
class MiniCardStatisticsViewModelImpl(val drawableResId: Int,
                                      val clickListener: () -> Unit
) : MiniCardImageViewModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiniCardStatisticsViewModelImpl) return false
        if (drawableResId != other.drawableResId) return false
        // Callbacks compare by reference, so separately created lambdas make otherwise equal
        // instances differ.
        return if (clickListener != other.clickListener) false else true
    }

    override fun toString(): String {
        return ("MiniCardStatisticsViewModelImpl(drawableResId=$drawableResId" +
                ", clickListener=$clickListener" +
                ")"
                )
    }

    override fun hashCode(): Int {
        var result = drawableResId
        // Matches equals: equal instances share the resource and the callback, so they get the
        // same hash.
        result = 31 * result + clickListener.hashCode()
        return result
    }

}
