/*
 * Draws a 48 dp captions toggle whose icon follows boolToggle and whose clicks are debounced into
 * onClickAction. While the button is composed, a ToggleButtonState for it is registered with the
 * registry from ClipRegistryLocal. A visibility tracker writes each change into both that state's
 * enabled field and a remembered engagement flag. The border turns white whenever the state's
 * activeState reads true.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.ui.common.debounceClickable
import com.torsano.ui.common.drawStorytellerImage
import com.torsano.ui.common.trackVisibility
import com.torsano.ui.util.ClipRegistryLocal
import com.torsano.ui.util.ToggleButtonState
import com.bradara.euro2016.R

@Composable
internal fun CaptionsButton(
    boolToggle: Boolean,
    onClickAction: () -> Unit
) {
    val captionsIcon = if (boolToggle) {
        ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource(R.drawable.ic_captions_on)
    } else {
        ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource(R.drawable.ic_captions_off)
    }

    val clipRegistry = ClipRegistryLocal.current

    // Not keyed, so it survives toggle flips, and each rebuilt state starts from the last
    // visibility reading instead of false.
    val captionsExtendedMenuEngaged = remember { mutableStateOf(false) }

    // Keyed on boolToggle, so every flip builds a new state object. The DisposableEffect below
    // uses the same key, so it removes the old object from the registry and adds the new one.
    val captionsExtendedButtonState = remember(boolToggle) {
        ToggleButtonState(
            captionsExtendedMenuEngaged.value,
            { onClickAction() }
        )
    }

    // Registers the button state with the clip registry while the toggle value stays the same
    DisposableEffect(boolToggle) {
        // With no registry in the composition, both the add and the remove do nothing.
        clipRegistry?.addItem(captionsExtendedButtonState)

        onDispose {
            clipRegistry?.removeItem(captionsExtendedButtonState)
        }
    }

    // Each visibility change writes the engagement flag and the state's enabled field together.
    val voiceTrackingModifier = Modifier
        .trackVisibility(CaptionsToggleSetter(captionsExtendedButtonState, captionsExtendedMenuEngaged))

    // The border wraps the full 48 dp square, while the 4 dp vertical padding insets only what
    // follows it, including the icon.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = voiceTrackingModifier
            .border(
                width = 2.dp,
                color = if (captionsExtendedButtonState.activeState.value) Color.White else Color.Transparent,
                shape = RectangleShape
            )
            .size(48.dp)
            .padding(vertical = 4.dp)
            .debounceClickable(onClickAction)
    ) {
        drawStorytellerImage(
            captionsIcon,
            modifier = Modifier
                .drawBehind {
                    drawCircle(
                        color = Color.Transparent,
                        radius = size.height / 4
                    )
                },
            contentDescription = stringResource(R.string.storyteller_accessibility_captionsBtn),
            colorFilter = null
        )
    }
}
