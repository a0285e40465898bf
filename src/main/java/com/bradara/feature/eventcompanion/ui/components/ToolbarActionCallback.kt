/*
 * Routes a toolbar action to a callback: BACK calls onBack, PROFILE calls onProfile, and every
 * other action type is ignored.
 */
package com.bradara.feature.eventcompanion.ui.components

import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType

class ToolbarActionCallback(
    val onBack: () -> Unit,
    val onProfile: () -> Unit,
) : Function1<ToolbarActionType, Unit> {
    override operator fun invoke(type: ToolbarActionType) {
        when (type) {
            ToolbarActionType.BACK -> onBack()
            ToolbarActionType.PROFILE -> onProfile()
            else -> {}
        }
    }
}
