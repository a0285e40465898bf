/*
 * Draws a vertical pair of buttons that step one side of a match's score up or down. ScoreStepper
 * picks the home or away score from the simulation score and uses its subtype and value to decide
 * which button is enabled. It passes those flags to two UpDownButtons. Each button rounds only its
 * outer corners and handles taps only when enabled. On release it turns its home/away and
 * top/bottom position into a score action and reports it with the match id through the shared
 * callback, which must apply it, since no score state is held here.
 */
package com.bradara.feature.simulator.compose.panel

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel

@Composable
fun ScoreStepper(
    matchId: String,
    simulationScore: SimulatorPanelMatchUiModel.SimulationScore,
    isHome: Boolean,
    onScoreStepperClick: (String, SimulatorPanelMatchUiModel.ScoreAction) -> Unit,
) {
    // Both steppers of a match get the same simulation score; isHome picks which side's number
    // this one bounds.
    val score = if (isHome) simulationScore.homeScore else simulationScore.awayScore
    // Any subtype other than these two leaves both flags false, so both buttons render disabled.
    val predicated = simulationScore is SimulatorPanelMatchUiModel.SimulationScore.PredictedSimulationScore
    val simulated = simulationScore is SimulatorPanelMatchUiModel.SimulationScore.UnpredictedSimulationScore

    // Plus stops at 99: a score of 98 can still go up, but 99 cannot.
    val isPlusEnabled = (predicated || simulated) && score < 99
    // Minus stops at zero only for a predicted score; an unpredicted score keeps minus enabled
    // even at 0, so a remove at 0 is still reported to the callback.
    val isMinusEnabled = (predicated && score > 0) || simulated

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top button adds and the bottom one removes, and the press handler relies on that to
        // choose the action.
        UpDownButton(
            isHome,
            true,
            R.drawable.actions_add,
            isPlusEnabled,
            matchId,
            onScoreStepperClick,
        )

        // This 1 dp gap shows the two halves as separate buttons.
        Spacer(Modifier.height(1.dp))

        UpDownButton(
            isHome,
            false,
            R.drawable.actions_remove,
            isMinusEnabled,
            matchId,
            onScoreStepperClick,
        )
    }
}

@Composable
fun UpDownButton(
    isHome: Boolean,
    topButton: Boolean,
    iconResId: Int,
    isEnabled: Boolean,
    matchId: String,
    onClick: (String, SimulatorPanelMatchUiModel.ScoreAction) -> Unit,
) {
    // The press handler uses this view to play the haptic tap.
    val view = LocalView.current

    // Remembered so the press handler and the indication below keep sharing one source across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = LocalIndication.current

    val stepperWidth = UefaTheme.sizes.spacing.xl2
    val stepperHeight = 41.dp

    // Rounding only the top corners of the top button and only the bottom corners of the bottom
    // one makes the pair read as one split pill.
    val shape = if (topButton) {
        RoundedCornerShape(
            topStart = UefaTheme.sizes.roundCorners.l,
            topEnd = UefaTheme.sizes.roundCorners.l,
        )
    } else {
        RoundedCornerShape(
            bottomEnd = UefaTheme.sizes.roundCorners.l,
            bottomStart = UefaTheme.sizes.roundCorners.l,
        )
    }

    Box(
        modifier = Modifier
            .width(stepperWidth)
            .height(stepperHeight)
            .clip(shape)
            .background(UefaTheme.colors.neutral.ui02)
            .applyModifierIf(isEnabled) {
                // The tap handler sits in the block given to applyModifierIf with isEnabled, while
                // the indication below is attached outside it and shows only the presses this
                // handler emits.
                pointerInput(Unit) {
                    // Emits press/release/cancel into the interaction source, plays a haptic tap when the
                    // press begins and reports the score action once the pointer is released
                    detectTapGestures(
                        onPress = { offset ->
                            val pressInteraction = PressInteraction.Press(offset)
                            interactionSource.emit(pressInteraction)
                            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                            val press = tryAwaitRelease()
                            if (press) {
                                // The release is emitted before the callback runs so the pressed
                                // state clears even if the callback triggers recomposition.
                                interactionSource.emit(PressInteraction.Release(pressInteraction))
                                // Example: a home stepper's bottom button gives REMOVE_HOME, and
                                // an away stepper's top button gives ADD_AWAY.
                                val action = when {
                                    isHome && topButton -> SimulatorPanelMatchUiModel.ScoreAction.ADD_HOME
                                    isHome && !topButton -> SimulatorPanelMatchUiModel.ScoreAction.REMOVE_HOME
                                    !isHome && topButton -> SimulatorPanelMatchUiModel.ScoreAction.ADD_AWAY
                                    else -> SimulatorPanelMatchUiModel.ScoreAction.REMOVE_AWAY
                                }
                                // This is reached only when tryAwaitRelease returned true; a
                                // cancelled gesture takes the branch below and reports nothing.
                                onClick(matchId, action)
                            } else {
                                // Cancel ends the press interaction so the indication does not
                                // stay stuck in its pressed look.
                                interactionSource.emit(PressInteraction.Cancel(pressInteraction))
                            }
                        },
                    )
                }
            }
            .indication(interactionSource, indication),
        contentAlignment = Alignment.Center,
    ) {
        // The disabled tint is the same ui02 colour as the background, so a disabled icon blends
        // into the button.
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier
                .size(UefaTheme.sizes.spacing.m),
            tint = if (isEnabled) UefaTheme.colors.brand.accent01 else UefaTheme.colors.neutral.ui02,
        )
    }
}
