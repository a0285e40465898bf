/*
 * Packs five unrelated callbacks into one (Any?) -> Any? object that reads a captured Compose
 * State each time it is invoked. The integer mode picks the branch. Each branch casts the state
 * value, the argument or both to the type it expects, so pairing a mode with the wrong kind of
 * state or argument throws ClassCastException.
 */
package com.bradara.feature.match.ui.bracket.view.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.permissions.data.NotificationSettingsScreenData
import com.bradara.calmetra.bracket.core.screens.dialogs.questions.applyPageScale
import com.bradara.calmetra.ui.shared.components.loadAdRequest
import kotlin.math.roundToInt

/** Shared function object; [mode] selects how [state] is applied to the argument. */
class BracketViewMappingFunction(
    @JvmField val state: State<*>,
    @JvmField val mode: Int
) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        when (mode) {
            0 -> {
                // Rounds the offset to whole pixels
                val offset = state.value as Offset
                return IntOffset(offset.x.roundToInt(), offset.y.roundToInt())
            }
            // Takes the state value as any Number and truncates it with toInt, so 12.9f gives
            // IntOffset(12, 0); the argument is ignored here, as in mode 0.
            1 -> return IntOffset((state.value as Number).toInt(), 0)
            2 -> return applyPageScale(state, argument as GraphicsLayerScope)
            3 -> return loadAdRequest(state, argument as AdManagerAdView)
            else -> {
                // Every mode other than 0 to 3, negative ones included, lands here. Only BACK
                // reads the state and fires its onBack, other action types do nothing, and Unit is
                // returned either way.
                val type = argument as ToolbarActionType
                when (type) {
                    ToolbarActionType.BACK -> (state.value as NotificationSettingsScreenData).onBack.invoke()
                    else -> {}
                }
                return Unit
            }
        }
    }
}
