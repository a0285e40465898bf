/*
 * Removes state_focused from the drawable state while the view has focus, so drawables keyed on
 * focus draw as if unfocused; the focus itself is unchanged.
 */
package com.torsano.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

internal class NoFocusEffectConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace)
        if (isFocused) {
            return state.filter { it != android.R.attr.state_focused }.toIntArray()
        }
        return state
    }
}
