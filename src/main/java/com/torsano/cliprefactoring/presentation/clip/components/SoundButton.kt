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
import com.torsano.ui.common.drawStorytellerImage
import com.torsano.ui.common.trackVisibility
import com.torsano.ui.util.ClipRegistryLocal
import com.torsano.ui.util.ToggleButtonState
import com.bradara.euro2016.R

/**
 * The clip player's sound button. Recreating the state on each isMuted change gives a new item,
 * and the effect below re-registers that new item.
 */
@Composable
fun SoundButton(
    isMuted: Boolean,
    onClickAction: () -> Unit,
) {
    val registry = ClipRegistryLocal.current
    // Kept across isMuted changes, so a rebuilt ToggleButtonState starts from the last visibility
    // reported.
    val isVisibleState = remember { mutableStateOf(false) }

    // Keyed on isMuted. enabled takes isVisibleState's value at the moment of rebuild.
    val toggleButtonState = remember(isMuted) {
        ToggleButtonState(isVisibleState.value) {
            onClickAction()
        }
    }

    val drawable = if (isMuted) {
        ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource(R.drawable.storyteller_ic_sound_off)
    } else {
        ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource(R.drawable.storyteller_ic_sound_on)
    }

    // Uses the same key as the remember above. On a toggle the old item is removed before the
    // new instance is added; without a registry (no TV focus navigation) nothing is registered.
    DisposableEffect(isMuted) {
        registry?.addItem(toggleButtonState)
        onDispose {
            registry?.removeItem(toggleButtonState)
        }
    }

    // Follows activeState, which trackVisibility sets below, so the border changes with
    // visibility.
    val borderColor = if (toggleButtonState.activeState.value) Color.White else Color.Transparent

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
        drawStorytellerImage(
            drawable,
            Modifier
                .align(Alignment.Center)
                .drawBehind {
                    drawCircle(
                        color = Color.Transparent,
                        radius = size.minDimension / 3,
                    )
                },
            if (isMuted) "Unmute Clip Button" else "Mute Clip Button",
        )
    }
}
