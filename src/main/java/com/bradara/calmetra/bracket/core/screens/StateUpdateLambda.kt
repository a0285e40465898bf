/*
 * Applies a single callback value to a shared MutableState, with the branch fixed at construction
 * selecting the handler. Branches 0 to 18 delegate to update functions defined alongside the
 * screens and dialogs, and branches 19 to 24 write the value straight into the state. The rest
 * either build a Modifier from a stored Dp or record layout measurements. The caller must pair
 * each branch with a state holding the matching type, because a mismatch is only detected by a
 * cast when the callback runs.
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

import com.bradara.feature.core.utils.pxToDp
import com.bradara.calmetra.bracket.core.screens.dialogs.PromptData
import com.bradara.calmetra.bracket.core.screens.dialogs.updateLeagueActionFocus
import com.bradara.calmetra.bracket.core.screens.dialogs.updateSaveImageAction
import com.bradara.calmetra.bracket.core.screens.dialogs.updateShareAction
import com.bradara.calmetra.predictor.core.updateProvidedText
import com.bradara.calmetra.predictor.core.model.ScoresItem
import com.bradara.calmetra.predictor.core.screens.updateBottomSheetAction
import com.bradara.calmetra.predictor.core.screens.updatePredictionsFlag
import com.bradara.calmetra.predictor.core.screens.updatePredictorLeagueSettingsFlag
import com.bradara.calmetra.predictor.core.screens.updatePredictorLeagueSettingsFocus
import com.bradara.calmetra.predictor.core.screens.updatePredictorLeagueSettingsText
import com.bradara.calmetra.predictor.core.screens.dialogs.updatePredictorLeagueActionFocus
import com.bradara.calmetra.predictor.core.screens.dialogs.updatePredictorSaveImageAction
import com.bradara.calmetra.predictor.core.screens.dialogs.match_scores.selectScoresItem
import com.bradara.calmetra.predictor.core.screens.dialogs.match_scores.updateScoresItem
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.updateMatchDetailLayout

/**
 * Single-argument callback that writes into [state]; [branch] selects which update is performed.
 */
class StateUpdateLambda(
    val state: MutableState<Any?>?,
    val branch: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Returns a Modifier for branches 25 and 27, whatever the delegated function returns for 0 to
     * 18, and Unit for every other branch.
     */
    override fun invoke(value: Any?): Any? {
        when (branch) {
            // The cast runs before the call, so a value of the wrong type fails here rather than
            // inside the update function.
            0 -> return updateEditFlag(state, value as Boolean)
            1 -> return updateEditPrompt(state, value as PromptData)
            2 -> return updateLeagueSettingsFlag(state, value as Boolean)
            3 -> return updateLeagueSettingsFocus(state, value as FocusState)
            4 -> return updateLeagueSettingsText(state, value as TextFieldValue)
            5 -> return updateLeagueActionFocus(state, value as FocusState)
            6 -> return updateSaveImageAction(state, value as () -> Unit)
            7 -> return updateShareAction(state, value as () -> Unit)
            8 -> return updateProvidedText(state, value as String)
            9 -> return updateBottomSheetAction(state, value as () -> Unit)
            10 -> return updatePredictorLeagueSettingsFlag(state, value as Boolean)
            11 -> return updatePredictorLeagueSettingsFocus(state, value as FocusState)
            12 -> return updatePredictorLeagueSettingsText(state, value as TextFieldValue)
            13 -> return updatePredictionsFlag(state, value as Boolean)
            14 -> return updatePredictorLeagueActionFocus(state, value as FocusState)
            15 -> return updatePredictorSaveImageAction(state, value as () -> Unit)
            16 -> return selectScoresItem(state, value as ScoresItem)
            17 -> return updateScoresItem(state, value as ScoresItem)
            18 -> return updateMatchDetailLayout(state, value as LayoutCoordinates)
            19 -> {
                // Branches 19 to 22 perform the same TextFieldValue write and differ only in their
                // number. A null state makes !! throw.
                state!!.value = value as TextFieldValue
                return kotlin.Unit
            }
            20 -> {
                state!!.value = value as TextFieldValue
                return kotlin.Unit
            }
            21 -> {
                state!!.value = value as TextFieldValue
                return kotlin.Unit
            }
            22 -> {
                state!!.value = value as TextFieldValue
                return kotlin.Unit
            }
            23 -> {
                state!!.value = value as Boolean
                return kotlin.Unit
            }
            24 -> {
                state!!.value = value as String
                return kotlin.Unit
            }
            25 -> {
                // Ignores value and reads a Dp from state. For a stored 40.dp, SizeKt.u receives
                // 40f.
                return SizeKt.u(Modifier, (state!!.value as Dp).value)
            }
            26 -> {
                val coords = value as LayoutCoordinates
                // A null state drops the measurement without throwing, unlike the other branches
                // that write directly.
                if (state != null) {
                    // Stores the measured width converted to dp
                    androidx.media3.exoplayer.hls.n.y(state, pxToDp(coords.size.width))
                }
                return kotlin.Unit
            }
            27 -> {
                // Adds 70 twice to the stored Dp value, so 100.dp in state passes 240f to
                // SizeKt.u.
                val padding = 70f
                return SizeKt.u(Modifier, padding + padding + (state!!.value as Dp).value)
            }
            else -> {
                // State must already hold an IntSize, and recording starts from IntSize.Zero. A
                // layout with zero width leaves it at Zero, so a later pass can still record.
                val coords = value as LayoutCoordinates
                // Records the size only once, the first time a non-zero width is laid out
                if ((state!!.value as IntSize) == IntSize.Zero &&
                    coords.size.width > 0
                ) {
                    // Once this write happens the stored width is non-zero, so later layouts leave
                    // it unchanged even if their size differs.
                    state!!.value = coords.size
                }
                return kotlin.Unit
            }
        }
    }
}
