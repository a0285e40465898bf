/*
 * Builds a full-size selectable row with the tab role, holding an optional icon and an optional
 * text slot. Everything it shows comes from constructor values: selection state, click handling,
 * indication and the interaction source go straight to the selectable modifier, and the text color
 * is read from an animation state that the caller owns. Calling invoke inside a composition emits
 * the row, and the class keeps no state of its own between calls.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * Selectable row (tab role) with an optional [iconContent] at the start and an optional [textContent] after it.
 * Without an icon, a spacer is placed at the start instead. The text content receives the current
 * value of [contentColorState].
 */
internal class SelectableIconTextRow(
    private val modifier: Modifier,
    private val selected: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val indication: IndicationNodeFactory,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val iconContent: (@Composable () -> Unit)?,
    private val textContent: (@Composable (Color) -> Unit)?,
    private  val contentColorState: Transition<*>.TransitionAnimationState<Color, *>,
) {

    @Composable
    operator fun invoke() {
            // The caller's modifier comes first, then selection handling, then full size, so the
            // selectable area matches the row's whole extent and onClick runs only while enabled
            // is true.
            val toggleableModifier = modifier
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = enabled,
                    role = Role.Tab,
                    onClick = onClick,
                )
                .fillMaxSize()

            Row(
                modifier = toggleableModifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With an icon, the start inset is 2 dp, then the icon, then a 4 dp gap before the
                // text.
                if (iconContent != null) {
                    Spacer(modifier = Modifier.width(2.dp))
                    Box(
                        modifier =
                        Modifier.layoutId("icon"),
                    ) {
                        iconContent()
                    }
                    Spacer(modifier = Modifier.width(4.dp))

                } else {
                    // Without an icon, an 8 dp spacer keeps the text away from the start edge.
                    Spacer(modifier = Modifier.width(8.dp))
                }
                if (textContent != null) {
                    Box(
                        modifier =
                        Modifier
                            .layoutId("text").padding(end = 8.dp)
                    ) {
                        // Reading the animated value here lets the text follow the color
                        // transition while it runs; the surrounding box also adds 8 dp of end
                        // padding, so the text keeps an inset at the end.
                        val contentColor: Color = contentColorState.value
                        textContent.invoke(contentColor)
                    }
                }
            }
        }
    }
