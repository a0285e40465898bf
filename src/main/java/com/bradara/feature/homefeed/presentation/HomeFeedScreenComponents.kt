/*
 * Provides the home feed screen's layout and its header. HomeFeedLayout measures an optional
 * header and the content in a SubcomposeLayout and stacks them vertically. The content only gets
 * the height the header leaves. HomeFeedHeader chooses the header background and gradient, builds
 * the toolbar actions, and sends clicks to the given callbacks.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import com.bradara.feature.common.components.header.GlobalHeader
import com.bradara.feature.common.components.header.GlobalHeaderDefaults
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlin.jvm.internal.Ref

@Composable
fun HomeFeedLayout(
    modifier: Modifier,
    isHeaderVisible: Boolean,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // The measure policy is rebuilt only when isHeaderVisible changes, and the header and content
    // lambdas are captured when it is built.
    SubcomposeLayout(modifier, remember(isHeaderVisible) { homeFeedLayoutPolicy(header, isHeaderVisible, content) })
}

// The header (when visible) on top at its own height, the content below it in the height left.
private fun homeFeedLayoutPolicy(
    header: @Composable () -> Unit,
    isHeaderVisible: Boolean,
    content: @Composable () -> Unit,
): SubcomposeMeasureScope.(Constraints) -> MeasureResult = { constraints ->
    val slot = Ref.IntRef()
    val headerPlaceable =
        if (isHeaderVisible) subcomposeFirstPlaceable(slot, constraints, constraints.maxHeight, header) else null
    val headerHeight = headerPlaceable?.height ?: 0
    val contentMaxHeight = if (constraints.hasBoundedHeight) {
        (constraints.maxHeight - headerHeight).coerceAtLeast(0)
    } else {
        // With unbounded height the content is measured with no height limit either.
        Constraints.Infinity
    }
    val contentPlaceable = subcomposeFirstPlaceable(slot, constraints, contentMaxHeight, content)
    val height = if (constraints.hasBoundedHeight) {
        // Bounded height: the layout always takes the full maximum. For example, with max 2000 and
        // a 300 px header, content may use up to 1700, and the layout is still 2000.
        constraints.maxHeight
    } else {
        // Unbounded height: the layout is exactly header plus content, or just the content when
        // the header is hidden.
        headerHeight + (contentPlaceable?.height ?: 0)
    }
    layout(constraints.maxWidth, height) {
        headerPlaceable?.place(0, 0)
        // Content starts right below the header, at y = 0 when the header is hidden.
        contentPlaceable?.place(0, headerHeight)
    }
}

// Subcomposes [composable] under the next slot id and returns its first measured placeable
fun SubcomposeMeasureScope.subcomposeFirstPlaceable(
    hasBeenMeasuredStart: Ref.IntRef,
    constraints: Constraints,
    width: Int,
    composable: @Composable () -> Unit,
): Placeable? {
    // Post-increment gives the header slot 0 and the content slot 1. When the header is hidden,
    // the content takes slot 0.
    val headerSlotId = hasBeenMeasuredStart.element++
    return subcompose(headerSlotId) {
        composable()
    }.map {
        // The parameter named width is used as the maximum height here. The minimum constraints
        // are zero, so each child can be smaller than the available space.
        it.measure(Constraints(maxWidth = constraints.maxWidth, maxHeight = width))
    }.firstOrNull()
}

@Composable
fun HomeFeedHeader(
    modifier: Modifier,
    componentSwitcher: @Composable () -> Unit,
    displayHeaderOverlayGradient: Boolean,
    gradientAlpha: Float,
    headerBackgroundResId: Int,
    useDefaultGradient: Boolean,
    userProfilePhoto: String,
    onProfileClicked: () -> Unit,
    showAudioDescriptiveCommentary: Boolean,
    onAccessabilityAduioDescriptiveCommentaryClicked: () -> Unit,
) {
    // The background image is replaced by the overlay gradient when that one is shown
    val backgroundResId = if (displayHeaderOverlayGradient) null else headerBackgroundResId
    // The overlay gradient wins over the default gradient. With neither, no brush is passed.
    val gradient = if (displayHeaderOverlayGradient) {
        // Fades from the background colour at gradientAlpha at mid-height to fully transparent at
        // the bottom.
        Brush.verticalGradient(
            0.5f to UefaTheme.colors.elevation.background.copy(alpha = gradientAlpha),
            1.0f to Color.Transparent,
        )
    } else if (useDefaultGradient) {
        GlobalHeaderDefaults.defaultGradient()
    } else {
        null
    }
    val mutableListOf =
        mutableListOf<ToolbarAction>(ToolbarAction.Custom.CompetitionSwitcher, ToolbarAction.Profile(imageUrl = userProfilePhoto))
            .apply {
                if (showAudioDescriptiveCommentary) {
                    // Inserting at index 1 gives the order: competition switcher, audio
                    // commentary, profile.
                    add(1, ToolbarAction.Icon.AccessabilityAudioDescriptiveCommentary)
                }
            }
            .toList()
    GlobalHeader(
        modifier = modifier,
        backgroundImageResId = backgroundResId,
        backgroundBrush = gradient,
        actions = mutableListOf,
        composeableRightActions = { componentSwitcher() },
        onActionClicked = { toolbarAction: ToolbarAction ->
            if (toolbarAction !== ToolbarAction.Custom.CompetitionSwitcher) {
                // Object actions are matched by reference and Profile by type. Clicks on the
                // competition switcher are ignored here.
                if (toolbarAction !== ToolbarAction.Icon.AccessabilityAudioDescriptiveCommentary) {
                    if (toolbarAction is ToolbarAction.Profile) {
                        onProfileClicked.invoke()
                    }
                } else onAccessabilityAduioDescriptiveCommentaryClicked.invoke()
            }
        },
    )
}
