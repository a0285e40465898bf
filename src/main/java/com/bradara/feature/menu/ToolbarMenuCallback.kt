package com.bradara.feature.menu

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType

/**
 * Callback bound to [target]; cases 0 and 1 store a measured height, the rest
 * runs [target] as an action when the profile toolbar action is clicked.
 */
class ToolbarMenuCallback(
    val target: Any?,
    val caseId: Int,
) : (Any?) -> Any? {
    /**
     * In cases 0 and 1, only the height of the IntSize is stored and the width is dropped.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                (target as MutableIntState).intValue = (p1 as IntSize).height
                return Unit
            }

            1 -> {
                (target as MutableIntState).intValue = (p1 as IntSize).height
                return Unit
            }

            else -> {
                // The cast runs before the PROFILE check, so a target that is not a function
                // throws even for other actions.
                val onProfileClick = target as Function0<*>
                if ((p1 as ToolbarActionType) == ToolbarActionType.PROFILE) {
                    onProfileClick.invoke()
                }
                return Unit
            }
        }
    }
}
