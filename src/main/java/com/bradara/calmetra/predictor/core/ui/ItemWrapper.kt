/*
 * Renders a full-width themed card that the user can close with an animation, after which the
 * caller is told through onDismiss. ItemWrapper keeps a remembered visibility flag and passes it
 * to ItemWrapperContent. The card's close button sets that flag to false through hideWhenInactive,
 * but only while expanded is false. The flag change restarts the LaunchedEffect, which waits one
 * second for AnimatedVisibility's exit animation and then calls onDismiss. Nothing here sets the
 * flag back to true, so a closed card stays hidden for as long as this composition is kept.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.delay

@Composable
fun ItemWrapper(
    modifier: Modifier = Modifier,
    startBrush: Brush? = null,
    endBrush: Brush? = null,
    expanded: Boolean = false,
    animated: Boolean = false,
    onClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    val isVisible = remember { mutableStateOf(true) }

    // Keyed on the flag, so the effect restarts each time the flag changes. If the card leaves
    // composition during the delay, the coroutine is cancelled and onDismiss is not called.
    LaunchedEffect(isVisible.value) {
        if (!isVisible.value) {
            // Let the closing animation run before dismissing.
            delay(timeMillis = 1000)
            onDismiss?.invoke()
        }
    }

    AnimatedVisibility(visible = isVisible.value, label = "cardClosingAnimation") {
        ItemWrapperContent(
            modifier = modifier,
            startBrush = startBrush,
            endBrush = endBrush,
            onClick = onClick,
            content = content,
            animated = animated,
            expanded = expanded,
            state = isVisible,
        )
    }
}

@Composable
private fun AnimatedVisibilityScope.ItemWrapperContent(
    modifier: Modifier,
    startBrush: Brush?,
    endBrush: Brush?,
    onClick: (() -> Unit)?,
    content: @Composable BoxScope.() -> Unit,
    animated: Boolean,
    expanded: Boolean,
    state: MutableState<Boolean>,
) {
    // Order matters here. The shadow and clip come first, using the large shape. When startBrush
    // is set, it paints the whole area, with the bottom corners taken from xl3. The 2dp top
    // padding then pushes the endBrush background, the click handling and the content down, so a
    // 2dp strip of startBrush shows along the top edge. Without startBrush, only the endBrush or
    // the default elevation01 color fills the card.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .shadow(elevation = Theme.shadows.elevation02, shape = Theme.shapes.l)
            .clip(Theme.shapes.l)
            .then(
                if (startBrush == null) {
                    Modifier
                } else {
                    Modifier
                        .background(
                            startBrush,
                            Theme.shapes.l.copy(
                                bottomStart = Theme.shapes.xl3.bottomStart,
                                bottomEnd = Theme.shapes.xl3.bottomEnd,
                            ),
                        )
                        .padding(top = 2.dp)
                },
            )
            .background(endBrush ?: SolidColor(Theme.colors.elevation.elevation01), Theme.shapes.l)
            .clickableThemed(onClick = onClick),
    ) {
        content()
        // The close button appears only when animated is true. Tapping it while expanded is true
        // leaves the card visible.
        if (animated) {
            IconButton(
                onClick = { state.hideWhenInactive(expanded) },
                modifier = Modifier
                    .offset(x = (-8).dp, y = 8.dp)
                    .background(Theme.colors.elevation.elevation01, CircleShape)
                    .size(24.dp)
                    .align(Alignment.TopEnd),
                content = {
                    ComposableSingletonsItemWrapperKt.closeIcon()
                },
            )
        }
    }
}

/**
 * Hides the card only when the given value is false. For example, expanded = true leaves the state
 * at true.
 */
private fun MutableState<Boolean>.hideWhenInactive(value: Boolean) {
    if (!value) {
        this.value = false
    }
}
