package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.ui.common.debounceClickable
import com.torsano.ui.common.drawImage
import com.torsano.ui.common.trackVisibility
import com.torsano.ui.util.LocalClipViewRegistry
import com.torsano.ui.util.ToggleButtonState
import com.bradara.euro2016.R

/**
 * Recreating the state on each isMuted change gives it a new id, and the effect below re-registers
 * that new id.
 */
@Composable
fun soundToggleButton(
    isMuted: Boolean,
    onClickAction: () -> Unit,
) {
    val registry = LocalClipViewRegistry.current
    // Kept across isMuted changes, so a rebuilt ToggleButtonState starts from the last visibility
    // reported.
    val isVisibleState = remember { mutableStateOf(false) }

    // Keyed on isMuted. isActive takes isVisibleState's value at the moment of rebuild.
    val toggleButtonState = remember(isMuted) {
        ToggleButtonState(
            isActive = isVisibleState.value,
            onSelect = {
                onClickAction()
            },
        )
    }

    val drawable = if (isMuted) {
        ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource(R.drawable.storyteller_ic_sound_off)
    } else {
        ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource(R.drawable.storyteller_ic_sound_on)
    }

    // Uses the same key as the remember above. On a toggle the old id is unregistered before the
    // new instance is registered.
    DisposableEffect(isMuted) {
        registry.registerView(toggleButtonState.id, toggleButtonState)
        onDispose {
            registry.unregisterView(toggleButtonState.id)
        }
    }

    // Follows activeState, which trackVisibility sets below, so the border changes with
    // visibility.
    val borderColor = if (toggleButtonState.activeState.value) Color.g else Color.n

    Box(
        modifier = Modifier
            .trackVisibility {
                // isVisibleState seeds later instances, while activeState drives this instance's
                // border.
                isVisibleState.value = it
                toggleButtonState.activeState.value = it
            }
            .border(2.dp, borderColor, RectangleShape)
            .size(48.dp)
            .debounceClickable { onClickAction() },
        contentAlignment = Alignment.TopStart,
    ) {
        drawImage(
            drawable = drawable,
            modifier = Modifier
                .align(Alignment.Center)
                .drawBehind {
                    drawCircle(
                        color = Color.n,
                        radius = size.minDimension / 3,
                    )
                },
            contentDescription = if (isMuted) "Unmute Clip Button" else "Mute Clip Button",
        )
    }
}
