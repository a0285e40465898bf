/*
 * Renders a like control: a 48dp column holding the liked or not-liked theme icon, with an
 * optional compact like count below it. Taps go to a ToggleButtonState that is rebuilt whenever
 * liked changes. While that value stays the same, the state is registered with the optional clip
 * registry and removed from it afterwards. On TV, the select key calls onClickAction directly, and
 * the icon scales up when selected. Elsewhere, a combined clickable routes taps to the toggle
 * state and records long presses in a flag.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight
import com.torsano.domain.entities.theme.builders.UiTheme
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.combinedClickable
import com.torsano.ui.common.drawStorytellerImage
import com.torsano.ui.common.formatCompactNumber
import com.torsano.ui.compose.loadFontFamily
import com.torsano.ui.util.AnimatedAlphaDrawModifier
import com.torsano.ui.util.AppStateUtils
import com.torsano.ui.util.ClipRegistryLocal
import com.torsano.ui.util.keyNavigation
import com.torsano.ui.util.ToggleButtonState
import com.bradara.euro2016.R

/**
 * Like button for a clip, with an optional likes count below it.
 *
 * The [ToggleButtonState] is remembered per [liked] value, so the click modifiers
 * share one instance across recompositions.
 */
@Composable
fun ClipControlsOverlay(
    liked: Boolean,
    count: Int,
    theme: UiTheme.Theme,
    modifier: Modifier = Modifier,
    selected: Boolean? = null,
    showCount: Boolean = true,
    onClickAction: () -> Unit
) {
    // Read here, before any branching, because both the TV check and the count semantics use it.
    val context = LocalContext.current
    // The registry may be null; each call on it below is null-safe, so the control still works
    // without a provider.
    val storyManager = ClipRegistryLocal.current

    val isLongPressed = remember { mutableStateOf(false) }

    // Recreated only when `liked` changes.
    val toggleAction = remember(liked) {
        // `enabled` copies the long-press flag once, when this instance is created. Later
        // changes to `isLongPressed` never reach it. `onClick` stays the lambda captured at that
        // time until `liked` changes.
        ToggleButtonState(
            enabled = isLongPressed.value,
            onClick = onClickAction
        )
    }

    // The icon depends only on liked, while tint and background depend on selected, so liked and
    // focus state change independently.
    val likeIcon = if (liked) theme.player.icons.like.liked else theme.player.icons.like.notLiked
    // Keyed on selected: the holder is White only when selected is true, and the dark translucent
    // color for both false and null.
    val isSelected = remember(selected) {
        mutableStateOf(if (selected == true) Color.White else Color(0xB21A1A1A))
    }

    // Keyed on liked, like toggleAction. When liked flips, the old instance is removed on dispose
    // and the new one is added, so the registry holds only the current instance.
    DisposableEffect(liked) {
        storyManager?.addItem(toggleAction)
        onDispose { storyManager?.removeItem(toggleAction) }
    }

    // On TV the remote's select key likes; elsewhere a tap does, and a long press only marks the
    // press.
    val tvModifier = remember(onClickAction) { Modifier.keyNavigation(onSelect = onClickAction) }

    // The caller's modifier comes first, and the fixed 48dp size then applies to the whole column,
    // count text included.
    val preventDoubleClick = modifier
        .size(48.dp)
        .then(
            if (AppStateUtils.isTv(context))
                tvModifier
            else
                Modifier.combinedClickable(
                    onLongClick = { isLongPressed.value = true },
                    onClick = { toggleAction.click() },
                )
        )

    // Children are spaced 4dp apart and centered horizontally inside the 48dp box.
    Column(
        modifier = preventDoubleClick,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null selected is treated as not selected, so the icon is tinted white.
        val tintColor = if (selected == true)
            Color.Black
        else
            Color.White

        // TV only: scale animated by the selection state
        val foregroundModifier = if(AppStateUtils.isTv(context)) {
            // The target depends only on the boolean key, for example true gives 1.1f and false or
            // null gives 1f.
            val targetScale by remember(selected == true) {
                mutableFloatStateOf(if (selected == true) 1.1f else 1f)
            }
            // Growing to the selected size takes 300ms, and shrinking back takes 500ms.
            val animationSpec = androidx.compose.animation.core.tween<Float>(
                durationMillis = if (selected == true) 300 else 500,
                delayMillis = 0,
                easing = FastOutSlowInEasing
            )
            // Animates between 1f and 1.1f whenever the selection key changes.
            val scale = animateFloatAsState(
                targetValue = targetScale,
                animationSpec = animationSpec,
                label = "tv-surface-scale"
            )
            // The draw modifier gets the animated State itself and is remembered against that
            // State object.
            Modifier.drawWithContent(
                remember(scale) { AnimatedAlphaDrawModifier(scale) }
            )
        } else Modifier

        // Circle drawn behind the icon
        val backgroundModifier = foregroundModifier.drawBehind(
            remember(isSelected) {
                // The drawer gets the color holder, not a color. It is recreated only when
                // selected changes, because that is when isSelected is recreated.
                CircleDrawer(
                    isSelected
                )
            }
        )

        // The background circle and the optional TV scaling travel with the image through
        // backgroundModifier.
        drawStorytellerImage(
            likeIcon,
            backgroundModifier,
            stringResource(R.string.storyteller_accessibility_likeBtn),
            ColorFilter.tint(tintColor)
        )

        // Zero is shown. A negative count, for example -1, hides the text even when showCount is
        // true.
        if (showCount && count >= 0) {
            // With mergeDescendants false, the count keeps its own accessibility node, built from
            // context and the raw count.
            val likeCountModifier = Modifier.semantics(
                mergeDescendants = false,
                    LikeCountSemantics(context, count)
            )

            // The font comes from the theme at bold weight, and the value is shown through
            // formatCompactNumber.
            Text(
                text = count.formatCompactNumber(),
                modifier = likeCountModifier,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = loadFontFamily(theme.font, StorytellerFontWeight.BOLD)
            )
        }
    }
}
