/*
 * Wraps any content in a themed, shadowed, rounded card that can animate itself away and then
 * report dismissal. ItemWrapper owns a visibility flag, passes it to the private card builder and
 * watches it from an effect. The close button sets the flag to false only when the card is not
 * expanded. AnimatedVisibility then plays the exit, and the effect calls onDismiss after its wait.
 * An optional start brush shows as a thin band along the top edge, above the main background.
 */
package com.bradara.calmetra.bracket.core.ui

import com.bradara.calmetra.bracket.core.R
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
    closable: Boolean = false,
    onClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // Remembered across recompositions, so once closed the card stays hidden; only the close path
    // writes this flag, and it only ever writes false.
    val isVisible = remember { mutableStateOf(true) }

    // Keyed on the flag, so the effect relaunches whenever it changes; the early return skips the
    // initial true value.
    LaunchedEffect(isVisible.value) {
        if (isVisible.value) return@LaunchedEffect
        // Give the closing animation time to finish before dismissing.
        delay(1000)
        // If the card leaves composition during the delay, the effect is cancelled and onDismiss
        // is not called.
        onDismiss?.invoke()
    }

    AnimatedVisibility(
        visible = isVisible.value,
        label = "cardClosingAnimation",
    ) {
        animatedItemContent(
            modifier = modifier,
            startBrush = startBrush,
            endBrush = endBrush,
            onClick = onClick,
            content = content,
            closable = closable,
            expanded = expanded,
            state = isVisible,
        )
    }
}

@Composable
private fun AnimatedVisibilityScope.animatedItemContent(
    modifier: Modifier = Modifier,
    startBrush: Brush? = null,
    endBrush: Brush? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
    closable: Boolean,
    expanded: Boolean,
    state: MutableState<Boolean>,
) {
    // Shadow comes before clip so the shadow falls outside the rounded shape, while later
    // backgrounds are cut to the large corners.
    val stretchedModifier =
        modifier
            .fillMaxSize()
            .shadow(Theme.shadows.elevation02, Theme.shapes.l)
            .clip(Theme.shapes.l)
    val stretchedAndBorderedModifier =
        if (startBrush != null)
            // The start brush fills the whole card, using xl3 bottom corners. The 2 dp top padding
            // insets the later background, so only a 2 dp band of this brush shows at the top.
            stretchedModifier
                .background(
                    startBrush,
                    Theme.shapes.l.copy(
                        bottomEnd = Theme.shapes.xl3.bottomEnd,
                        bottomStart = Theme.shapes.xl3.bottomStart,
                    ),
                )
                .padding(top = 2.dp)
        else
            stretchedModifier
    // With no end brush, the card falls back to the elevation01 surface colour.
    val background = endBrush ?: SolidColor(Theme.colors.elevation.elevation01)
    val stretchedAndBorderedAndClickableModifier =
        stretchedAndBorderedModifier
            .background(background, Theme.shapes.l)
            .clickableThemed(onClick = onClick)
    Box(modifier = stretchedAndBorderedAndClickableModifier) {
        content()
        // Drawn after the content, so the button sits above it in the top-end corner and closes
        // the card through the shared flag.
        if (closable) {
            IconButton(
                onClick = { state.onVisibilityChanged(expanded) },
                modifier = Modifier.align(Alignment.TopEnd),
            ) {
                Icon(
                    painterResource(R.drawable.gh_bracket_ic_close),
                    contentDescription = null,
                    modifier = Modifier.background(Theme.colors.elevation.elevation01, CircleShape),
                    tint = Theme.colors.neutral.ui04
                )
            }
        }
    }
}

// Closing is ignored while the item is expanded.
private fun MutableState<Boolean>.onVisibilityChanged(expanded: Boolean) {
    if (!expanded) {
        value = false
    }
}
