/*
 * Wraps a confirm callback as a no-argument action that passes the item and the checked state's
 * value, which is read when the action runs, not when it is built.
 */
package com.torsano.ui.customviews

import androidx.compose.runtime.MutableState

internal class BooleanStateCallback(
    val onConfirm: (item: ChoiceItem, selected: Boolean) -> Unit,
    val itemModel: ChoiceItem,
    val checkedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onConfirm(
            itemModel,
            checkedState.value
        )
    }
}
