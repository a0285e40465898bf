/*
 * Draws a popup that a PopupState shows and hides, plus a small arrow placed above tooltip
 * content. CustomPopup copies popupState.isVisible into a remembered transition state on each
 * recomposition and composes the platform Popup only while that state is shown or changing.
 * CustomPopupPositionProvider positions the popup and reports the position it finds back into the
 * PopupState.
 */
package com.bradara.feature.match.ui.bracket

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
@Suppress("CutLineAtFunctionArguments", "UnusedParameter")
fun TooltipArrow() {
    val arrowSize = 10.dp
    val cornerRadius = 2.dp

    // A 10 dp square, inset 8 dp from the left, clipped to a triangle with its apex at top center
    // and its base along the bottom. It is filled with the tooltip body's elevation colour so the
    // two read as one shape.
    Box(
        Modifier
            .padding(horizontal = 8.dp)
            .size(arrowSize)
            .clip(
                GenericShape { size, _ ->
                    // Triangle pointing up towards the anchor
                    moveTo(size.width / 2f, 0f)
                    lineTo(size.width, size.height)
                    lineTo(0f, size.height)
                    close()
                },
            )
            .background(color = UefaTheme.colors.elevation.elevation03, shape = RectangleShape)
            .offset(y = -cornerRadius),
    )
}

@Composable
@Suppress("TooManyFunctions", "LongParameterList", "ComposableParamOrder", "MultipleEmitters")
fun CustomPopup(popupState: PopupState, onDismissRequest: () -> Unit, contentOffset: DpOffset = DpOffset(0.dp, 0.dp), properties: PopupProperties? = null, content: @Composable () -> Unit) {
    // Starts hidden, so the first composition with a visible state is a change from false to true.
    val transition = remember { MutableTransitionState(initialState = false) }
    transition.targetState = popupState.isVisible.value

    // Keep the popup in composition while it is shown or still transitioning
    if (transition.currentState || transition.targetState) {
        val density = LocalDensity.current
        Popup(
            popupPositionProvider = CustomPopupPositionProvider(
                contentOffset = contentOffset,
                density = density,
                onPopupPositionFound = remember(popupState) { { x, y -> popupState.setPopupOffset(x, y) } },
            ),
            onDismissRequest = onDismissRequest,
            properties = properties ?: PopupProperties(focusable = true),
        ) {
            content()
        }
    }
}
