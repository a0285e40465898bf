/*
 * A function object that writes the selection and position into Compose state, then tells the
 * callback whether limit equals Int.MAX_VALUE, together with the selection.
 */
package com.torsano.ui.customviews

import androidx.compose.runtime.MutableState

internal class StateUpdateLambda (
    val callback: (Boolean, Boolean) -> Unit,
    val limit: Int,
    val isSelectedState: MutableState<Boolean>,
    val indexState: MutableState<Int>
) : (Boolean, Int) -> Unit {
    override fun invoke(selected: Boolean, position: Int) {
        val isSelected = selected
        val index = position
        isSelectedState.value = isSelected
        indexState.value = index
        val isUnlimited = limit == Int.MAX_VALUE
        callback(isUnlimited, isSelected)
    }
}
