/*
 * Draws one match's score cell in the simulator panel as a fixed-height column of three equal
 * slots: a status label on top, the simulated home–away score in the middle and a restart icon at
 * the bottom. The top slot shows a full-time label for final simulations; otherwise it shows the
 * real live score with an animation, but only when one is supplied. The isLive flag decides
 * whether the restart icon is highlighted and clickable. A click reports the match id back through
 * the callback.
 */
package com.bradara.feature.simulator.compose.panel

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.LiveAnimation
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel

/**
 * matchId is not displayed; it is only handed back to onResetMatchClick, so the caller can tell
 * which match's reset was requested.
 */
@Composable
internal fun MatchScore(
    matchId: String,
    simulationScore: SimulatorPanelMatchUiModel.SimulationScore,
    liveScore: SimulatorPanelMatchUiModel.LiveScore?,
    isLive: Boolean,
    onResetMatchClick: (matchId: String) -> Unit,
) {
    // An unpredicted score gets Color.Unspecified rather than the theme's text01 colour, so its
    // digits are not forced to the normal text colour that predicted and final scores use.
    val contentColor =
        when (simulationScore) {
            is SimulatorPanelMatchUiModel.SimulationScore.UnpredictedSimulationScore -> Color.Unspecified
            else -> UefaTheme.colors.neutral.text01
        }

    // Each of the three children has weight(1f), so the fixed 83dp height is split into equal
    // thirds and the score row stays in the middle whatever the top and bottom slots hold.
    Column(
        modifier = Modifier
            .height(83.dp)
            .wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A final simulation shows only the full-time label and ignores liveScore, even when a
            // live score is present.
            when (simulationScore) {
                is SimulatorPanelMatchUiModel.SimulationScore.FinalSimulationScore -> {
                    Text(
                        text = stringResource(com.bradara.euro2016.R.string.core_lib_title_full_time),
                        color = UefaTheme.colors.neutral.ui06,
                        style = UefaTheme.typography.s_130_SystemBold,
                        modifier = Modifier
                            .wrapContentHeight()
                    )
                }

                else -> {
                    when (liveScore) {
                        // With no live score the top slot renders nothing, but its weighted third
                        // is still reserved, so the score row does not move up.
                        null -> {}
                        else -> {
                            LiveAnimation()
                            // The live score uses the inverse text colour and is padded below the
                            // animation. For example, homeScore 2 and awayScore 1 render as "2 -
                            // 1".
                            Text(
                                text = "${liveScore.homeScore} - ${liveScore.awayScore}",
                                color = UefaTheme.colors.neutral.textInverse,
                                style = UefaTheme.typography.s_150_SystemSemi,
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .padding(top = UefaTheme.sizes.spacing.m)
                            )
                        }
                    }
                }
            }
        }
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both score texts get the same fixed width plus padding, so the dash stays centred
            // between them. For example, 1 - 10 keeps both sides equally wide.
            AutoDownscaleText(
                modifier = Modifier
                    .padding(horizontal = UefaTheme.sizes.spacing.xl)
                    .width(UefaTheme.sizes.spacing.m),
                text = simulationScore.homeScore.toString(),
                textAlign = TextAlign.End,
                style = UefaTheme.typography.xl_130_SystemBold,
                maxLines = 1,
                color = contentColor
            )

            // The dash always uses text01, even when the digits on either side use the unpredicted
            // colour.
            Text(
                text = "-",
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xl_130_SystemBold,
            )
            AutoDownscaleText(
                modifier = Modifier
                    .padding(horizontal = UefaTheme.sizes.spacing.xl)
                    .width(UefaTheme.sizes.spacing.m),
                text = simulationScore.awayScore.toString(),
                textAlign = TextAlign.Start,
                style = UefaTheme.typography.xl_130_SystemBold,
                maxLines = 1,
                color = contentColor
            )
        }

        // LocalView is read here during composition because the click lambda runs later, outside
        // composition, where CompositionLocals cannot be read.
        val view = LocalView.current
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .weight(1f)
                .applyModifierIf(isLive) {
                    clickable {
                        // Haptic feedback fires before the callback, so the tap is felt even if
                        // the callback's work takes time.
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        onResetMatchClick(matchId)
                    }
                },
            contentAlignment = Alignment.BottomCenter,

            ) {
            // When the match is not live, the circle's background colour is Color.Unspecified
            // instead of the accent01 highlight.
            Box(
                modifier = Modifier
                    .size(UefaTheme.sizes.spacing.m)
                    .clip(shape = CircleShape)
                    .background(color = if (isLive) UefaTheme.colors.brand.accent01 else Color.Unspecified),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.actions_restart),
                    contentDescription = null,
                    modifier = Modifier
                        .size(UefaTheme.sizes.spacing.s),
                    tint = if (isLive) UefaTheme.colors.neutral.text01 else Color.Unspecified
                )

            }
        }
    }
}
