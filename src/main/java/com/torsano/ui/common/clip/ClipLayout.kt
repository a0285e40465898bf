/*
 * Lays out a clip screen. ArrangeClip emits the video followed by its overlay slots in a fixed
 * order and hands measuring and placing to ClipMeasurePolicy, which is rebuilt only when one of
 * its inputs changes. Every overlay slot except trailing fades with an animation driven by hidden.
 * On tablets, ShowContent wraps content in ContentBox, which measures with
 * AspectRatioMeasurePolicy; on other devices the content is shown unwrapped.
 */
package com.torsano.ui.common.clip

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.torsano.ui.common.isTablet

@Composable
internal fun ShowContent(content: @Composable () -> Unit) {
    if (isTablet()) {
        ContentBox(content)
    } else {
        content()
    }
}

@Composable
internal fun ArrangeClip(
    videoContent: @Composable () -> Unit,
    actionContent: @Composable() () -> Unit,
    descriptionContent: @Composable () -> Unit,
    leadingContent: (@Composable () -> Unit)?,
    trailingContent: (@Composable () -> Unit)?,
    extraContent: (@Composable () -> Unit)?,
    onFit: (Boolean) -> Unit,
    compact: Boolean,
    dense: Boolean,
    fillWidth: Boolean,
    hidden: Boolean,
    hasIcon: Boolean,
    modifier: Modifier = Modifier,
) {
    val isTablet = isTablet()
    val density = LocalDensity.current
    // toInt truncates, so at density 2.625 this gives 42 px.
    val paddingPx = with(density) { 16.dp.toPx() }.toInt()
    val offsetPx = with(density) { 70.dp.toPx() }.toInt()
    val buttonSizePx = with(density) { 48.dp.toPx() }.toInt()

    // Overlay content fades out while the clip is hidden
    val contentAlpha = remember { Animatable(1f) }
    // Restarts whenever hidden flips, animating from the current alpha, so a fade reversed midway
    // continues from where it stopped.
    LaunchedEffect(hidden) {
        contentAlpha.animateTo(if (hidden) 0f else 1f)
    }

    // The keys include onFit and the optional content lambdas, so passing a new lambda instance on
    // recomposition rebuilds the policy.
    val measurePolicy = remember(
        isTablet, fillWidth, leadingContent, buttonSizePx, compact, dense,
        extraContent, hasIcon, offsetPx, trailingContent, onFit, paddingPx
    ) {
        ClipMeasurePolicy(
            isTablet, fillWidth, leadingContent, buttonSizePx, compact, dense,
            extraContent, hasIcon, offsetPx, trailingContent, onFit, paddingPx
        )
    }

    // The order of emitted children is what the measure policy receives. An absent optional slot
    // emits nothing, which shifts the position of every later child.
    Layout(
        content = {
            videoContent()
            if (leadingContent != null) {
                // Reading the alpha value here recomposes this content on each animation frame.
                Box(Modifier.alpha(contentAlpha.value)) {
                    leadingContent()
                }
            }
            Box(Modifier.alpha(contentAlpha.value)) {
                actionContent()
            }
            Box(Modifier.alpha(contentAlpha.value)) {
                descriptionContent()
            }
            trailingContent?.invoke()
            if (extraContent != null) {
                Box(Modifier.alpha(contentAlpha.value)) {
                    extraContent()
                }
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

@Composable
internal fun ContentBox(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier
) =
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = AspectRatioMeasurePolicy,
    )
