/*
 * Casts target and param according to behavior: 0 calls a Dp lambda, 1 calls selectTab with an
 * Int, 2 writes a Dp into a MutableState, and any other value runs a no-arg lambda.
 */
package com.bradara.feature.draw

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType

// A single-argument callback; behavior tells what kind of target it forwards to.
class DrawActionAdapter(
    private val target: Any,
    private val behavior: Int
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (behavior) {
            0 -> (target as (Dp) -> Unit).invoke(param as Dp)
            1 -> (target as IDrawDetailViewModel).selectTab(param as Int)
            2 -> (target as MutableState<Dp>).value = param as Dp
            else -> {
                val lambda = target as () -> Unit
                val type = param as ToolbarActionType
                // Only BACK runs the lambda; every other toolbar action is ignored.
                when (type) {
                    ToolbarActionType.BACK -> lambda.invoke()
                    else -> {}
                }
            }
        }
    }
}
