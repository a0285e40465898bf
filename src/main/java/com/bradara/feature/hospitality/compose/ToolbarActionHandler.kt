package com.bradara.feature.hospitality.compose

import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType

/**
 * Handles toolbar clicks: BACK always calls [onBack], while [mode] selects which other
 * action type calls [onAction] (0: MORE, 1: PROFILE, 2: SHARE, otherwise any non-BACK action).
 */
class ToolbarActionHandler(
    val onBack: () -> Unit,
    val onAction: (() -> Unit)?,
    val mode: Int,
) : (ToolbarActionType) -> Unit {
    /**
     * onAction must be non-null unless mode is 2. The other branches call it with !!, so a null
     * callback throws when their action is clicked.
     */
    override fun invoke(action: ToolbarActionType) {
        when (mode) {
            0 -> when (action) {
                ToolbarActionType.BACK -> onBack()
                ToolbarActionType.MORE -> onAction!!.invoke()
                else -> Unit
            }
            1 -> when (action) {
                ToolbarActionType.BACK -> onBack()
                ToolbarActionType.PROFILE -> onAction!!.invoke()
                else -> Unit
            }
            2 -> when (action) {
                ToolbarActionType.BACK -> onBack()
                // This is the only mode that accepts a null onAction. SHARE then does nothing.
                ToolbarActionType.SHARE -> onAction?.invoke()
                else -> Unit
            }
            else -> when (action) {
                ToolbarActionType.BACK -> onBack()
                else -> onAction!!.invoke()
            }
        }
    }
}
