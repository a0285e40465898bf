/*
 * Renders the header of the simulator results: a title and a subtitle filled with the simulated
 * and total match counts on the left, and an optional action chip on the right. The chip is picked
 * by the type of headerInfoData.button. A reset variant shows an outlined chip that calls
 * onResetAllClick. A sync variant shows a filled chip with a sync icon that calls onSyncAllClick,
 * and when its animating flag is set it spins the icon and then scales the chip away. The two
 * Animatable values survive recomposition and are read inside graphicsLayer blocks, so each
 * animation frame updates layer properties without rebuilding the button.
 */
package com.bradara.feature.simulator.compose.panel

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.buttons.ButtonIconPosition
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.OutlinePrimaryButton
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.simulator.compose.panel.data.SimulatorPageData

@Composable
internal fun SimulatorResultsHeaderComponent(
    headerInfoData: SimulatorPageData.HeaderInfoData,
    onSyncAllClick: () -> Unit,
    onResetAllClick: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(UefaTheme.sizes.spacing.l),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.simulator_result_title),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.m_130_SystemSemi
            )
            Text(
                text = stringResource(
                    id = R.string.simulator_result_subtitle,
                    headerInfoData.simulatedMatchesCount,
                    headerInfoData.simulationMatchesCount
                ),
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.xs_150_System
            )
        }
        // The weighted spacer takes all remaining row width, so any chip sits flush at the end of
        // the row however long the texts are.
        Spacer(modifier = Modifier.weight(1f))
        // The button is nullable: a null value takes the last branch and shows no chip.
        when (headerInfoData.button) {
            is SimulatorPageData.HeaderInfoData.ResetAllButton -> {
                OutlinePrimaryButton(
                    text = headerInfoData.button.text.resolveComposable(),
                    contentColor = UefaTheme.colors.neutral.text01,
                    backgroundColor = UefaTheme.colors.neutral.ui03,
                    buttonShape = ButtonShape.CHIP,
                    padding = PaddingValues(horizontal = UefaTheme.sizes.spacing.m),
                    onClick = onResetAllClick
                )
            }

            is SimulatorPageData.HeaderInfoData.SycnAllButton -> {
                // Remembered without keys, so both values keep their progress across
                // recompositions; scale starts at full size 1f and rotation at 0 degrees.
                val shrinkAnimationValue = remember { Animatable(1f) }
                val rotationAnimationValue = remember { Animatable(0f) }
                // This flag keys both the effect and the modifiers below, so any change to it
                // restarts the effect and rebuilds both modifiers.
                val shouldStartAnimation = headerInfoData.button.animating

                // Spin the sync icon first, then shrink it away.
                LaunchedEffect(shouldStartAnimation) {
                    // The effect also runs on first composition and when the flag turns false; it
                    // returns early then, and the plain Modifier branches below keep any leftover
                    // values off screen.
                    if (!headerInfoData.button.animating) {
                        return@LaunchedEffect
                    }
                    // Snapping back first means a restart begins unrotated at full size, even if
                    // an earlier run left the values at 720 and 0.
                    rotationAnimationValue.snapTo(0f)
                    shrinkAnimationValue.snapTo(1f)
                    // 720 degrees is two full turns in 2000 ms. animateTo suspends until it
                    // finishes, so the shrink below starts only after the spin ends.
                    rotationAnimationValue.animateTo(
                        targetValue = 720f,
                        animationSpec = tween(
                            durationMillis = 2000,
                            delayMillis = 0,
                            easing = FastOutLinearInEasing
                        )
                    )
                    // Scale goes from 1 to 0 in 500 ms, so a full run lasts 2.5 s and leaves the
                    // chip at zero size while animating stays true.
                    shrinkAnimationValue.animateTo(
                        targetValue = 0f,
                        animationSpec = tween(
                            durationMillis = 500,
                            delayMillis = 0,
                            easing = FastOutLinearInEasing
                        )
                    )
                }
                // The lambda reads shrinkAnimationValue.value each time the layer updates, so one
                // remembered modifier follows every frame.
                val shrinkingIconModifier = remember(shouldStartAnimation) {
                    if (shouldStartAnimation) Modifier.graphicsLayer {
                        scaleX = shrinkAnimationValue.value
                        scaleY = shrinkAnimationValue.value
                    } else Modifier
                }
                // This modifier works the same way for rotation, but it goes to the icon only,
                // while the shrink goes to the whole button through its modifier.
                val rotationIconModifier = remember(shouldStartAnimation) {
                    if (shouldStartAnimation) Modifier.graphicsLayer {
                        rotationZ = rotationAnimationValue.value
                    } else Modifier
                }
                PrimaryButton(
                    text = headerInfoData.button.text.resolveComposable(),
                    shape = ButtonShape.CHIP,
                    modifier = shrinkingIconModifier,
                    iconModifier = rotationIconModifier,
                    iconRes = R.drawable.actions_sync,
                    iconPosition = ButtonIconPosition.Start,
                    textStyle = UefaTheme.typography.xs_150_System,
                    onClick = onSyncAllClick
                )
            }

            // With no button, only the weighted spacer follows the texts.
            null -> Unit
        }
    }
}
