/*
 * Renders the captions action as a full-width, vertically padded clickable box holding a circled
 * icon, with each click sent to the action's onClick. When a focus controller is present, a
 * ToggleButtonState is registered with it while the composable is in composition. On-screen
 * visibility then sets that state's enabled flag, and its active state decides whether a white
 * border is drawn.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torsano.ui.common.applyIf
import com.torsano.ui.common.drawStorytellerImage
import com.torsano.ui.common.trackVisibility
import com.torsano.ui.common.debounceClickable
import com.torsano.ui.util.ClipRegistryLocal
import com.torsano.ui.util.ToggleButtonState
import com.bradara.euro2016.R

@Composable
internal fun CaptionsButton(
    action: SubtitleAction
) {

    // May be null. In that case the image below skips visibility tracking and the border, and only the
    // plain draw modifier applies.
    val focusController = ClipRegistryLocal.current
    // Holds the last reported on-screen visibility, which starts false until trackVisibility
    // reports a value.
    val visible = remember { mutableStateOf(false) }

    // Keyed on Unit, so the state is built once per composition. It keeps the initial visible
    // value (false) and the action captured on first composition, so a different action passed
    // later does not reach this callback.
    val toggleState = remember(Unit) {
        ToggleButtonState(visible.value) {
            action.onClick()
        }
    }

    // Registers the toggle state with the focus controller while in composition
    DisposableEffect(Unit, CaptionsDisposableEffect(focusController, toggleState))

    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .debounceClickable { action.onClick() },
        contentAlignment = Alignment.Center
    ) {
        // The circle from DrawBehindLambda2 is drawn behind the icon. The border color reads
        // activeState, so a change to it recomposes the icon and switches the border between white
        // and transparent.
        drawStorytellerImage(
            action.icon,
            modifier = Modifier.drawBehind(DrawBehindLambda2).applyIf(focusController != null) {
                trackVisibility { isVisible ->
                    visible.value = isVisible
                    toggleState.enabled = isVisible
                }
                    .border(
                        width = 2.dp,
                        color = if (toggleState.activeState.value) Color.White else Color.Transparent,
                        shape = RectangleShape,
                    )
            },
            contentDescription = stringResource(R.string.storyteller_accessibility_captionsBtn)
        )
    }
}
