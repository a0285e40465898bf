/*
 * Lays out a collapsing toolbar, a strip below it and a body in one Layout, and links the body's
 * nested scroll to the toolbar's state through the chosen ScrollStrategy. CollapsingToolbar
 * measures the toolbar's children and reports the collapsed and expanded heights to
 * CollapsingToolbarState through updateBounds. It then draws at the state's current height, and
 * the scaffold stacks the toolbar, the bottom strip and the body from that height. roadOffset
 * places road children by blending their collapsed and expanded positions with the state's
 * progress.
 */
package me.onebone.toolbar

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.lerp
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * A toolbar that collapses as its body scrolls, with content below it that stays (toolbarBottom,
 * such as tabs). The toolbar collapses to the height of its pinned children, or to the config's
 * collapsed app bar height (plus statusBarHeight, in pixels) when none is pinned. With enabled
 * false the toolbar keeps its height; with CollapsingType.BEHIND_TOOLBAR the body starts at the
 * top, behind the toolbar.
 */
@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier,
    state: CollapsingToolbarScaffoldState,
    scrollStrategy: ScrollStrategy = ScrollStrategy.ExitUntilCollapsed,
    appBarConfig: AppBarConfig = AppBarConfig.StandardConfig,
    collapsingType: CollapsingType = CollapsingType.BELOW_TOOLBAR,
    enabled: Boolean = true,
    toolbarModifier: Modifier = Modifier,
    statusBarHeight: Int = 0,
    toolbarBottom: @Composable CollapsingToolbarScope.() -> Unit = {},
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    body: @Composable () -> Unit,
) {
    val flingBehavior = ScrollableDefaults.flingBehavior()
    // The connection is rebuilt only when the strategy, the state or the fling behavior changes,
    // so the same connection serves across recompositions.
    val connection = remember(scrollStrategy, state, flingBehavior) {
        scrollStrategy.create(state.toolbarState, flingBehavior)
    }
    // Example: a collapsed height of 56.dp at density 2 with statusBarHeight 24 gives 112 + 24 =
    // 136 pixels; this value applies only when no child is pinned.
    val collapsedHeight = with(LocalDensity.current) { appBarConfig.collapsedAppbarHeight.roundToPx() } + statusBarHeight

    // With enabled false no nested-scroll connection is attached, so the body's scrolling never
    // reaches the toolbar state.
    Layout(
        modifier = if (enabled) modifier.nestedScroll(connection) else modifier,
        content = {
            CompositionLocalProvider(LocalAppBarConfig provides appBarConfig) {
                // The measure block below depends on this order of children: toolbar at index 0,
                // toolbarBottom at 1, body at 2.
                CollapsingToolbar(toolbarModifier, state.toolbarState, collapsedHeight, toolbar)
                Box { CollapsingToolbarScopeInstance.toolbarBottom() }
                Box { body() }
            }
        },
    ) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val toolbarPlaceable = measurables[0].measure(loose)
        val bottomPlaceable = measurables[1].measure(loose)
        val toolbarArea = toolbarPlaceable.height + bottomPlaceable.height
        // Example: a 200 px toolbar over a 48 px bottom strip puts the body at 248, or at 0 when
        // the body sits behind the toolbar.
        val bodyTop = if (collapsingType == CollapsingType.BEHIND_TOOLBAR) 0 else toolbarArea
        val bodyConstraints = if (constraints.hasBoundedHeight) {
            // The body gets only the height left below bodyTop, never less than zero; under
            // unbounded height its constraints stay unbounded.
            loose.copy(maxHeight = (constraints.maxHeight - bodyTop).coerceAtLeast(0))
        } else {
            loose
        }
        val bodyPlaceable = measurables[2].measure(bodyConstraints)

        val width = maxOf(toolbarPlaceable.width, bottomPlaceable.width, bodyPlaceable.width)
            .coerceIn(constraints.minWidth, constraints.maxWidth)
        // The scaffold is never shorter than the toolbar plus the bottom strip, even when the body
        // is shorter.
        val height = (bodyTop + bodyPlaceable.height).coerceAtLeast(toolbarArea)
            .coerceIn(constraints.minHeight, constraints.maxHeight)

        layout(width, height) {
            // The body is placed first, so the toolbar and the bottom strip, placed after it, draw
            // over the body when it sits behind them.
            bodyPlaceable.placeRelative(0, bodyTop)
            toolbarPlaceable.placeRelative(0, 0)
            bottomPlaceable.placeRelative(0, toolbarPlaceable.height)
        }
    }
}

/**
 * Lays out the toolbar's children at its current height: plain and pinned children at the top,
 * parallax children moved up with the collapse, road children moved between their alignments.
 */
@Composable
internal fun CollapsingToolbar(
    modifier: Modifier,
    state: CollapsingToolbarState,
    collapsedHeight: Int,
    content: @Composable CollapsingToolbarScope.() -> Unit,
) {
    Layout(
        modifier = modifier.clipToBounds(),
        content = { CollapsingToolbarScopeInstance.content() },
    ) { measurables, constraints ->
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0, maxHeight = Constraints.Infinity)
        // Children are measured with unbounded height, so each reports its natural height.
        val placeables = measurables.map { it.measure(childConstraints) }
        // The tallest child marked with PinModifier sets the collapsed height; the value is null
        // when no child is pinned.
        val pinnedHeight = placeables.filterIndexed { index, _ -> measurables[index].parentData is PinModifier }
            .maxOfOrNull { it.height }

        // The expanded height is that of the tallest child, raised to the incoming minimum height.
        val expanded = max(placeables.maxOfOrNull { it.height } ?: 0, constraints.minHeight)
        // Example: with no pinned child, collapsedHeight 136 and a tallest child of 100, collapsed
        // is clamped to 100, so the toolbar cannot shrink.
        val collapsed = (pinnedHeight ?: collapsedHeight).coerceIn(0, expanded)
        // This runs on every measure pass, so the state's bounds, and its height clamped to them,
        // follow the content.
        state.updateBounds(collapsed, expanded)

        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        // The drawn height comes from the state, which scrolling moves between the collapsed and
        // expanded heights.
        val height = state.height.coerceIn(constraints.minHeight, constraints.maxHeight)
        val progress = state.progress

        // Parallax children move up by the collapsed amount times their ratio; for example,
        // expanded 300, height 200 and ratio 0.5 move the child up 50 px. Other plain children
        // stay at the top, and clipToBounds cuts off whatever overflows.
        layout(width, height) {
            placeables.forEachIndexed { index, placeable ->
                when (val data = measurables[index].parentData) {
                    is ParallaxModifier ->
                        placeable.placeRelative(0, -((expanded - height) * data.ratio).roundToInt())
                    is RoadModifier ->
                        placeable.place(roadOffset(data, placeable.width, placeable.height, width, height, progress, layoutDirection))
                    else -> placeable.placeRelative(0, 0)
                }
            }
        }
    }
}

/**
 * Returns the child's offset as a linear blend of its collapsed position (progress 0) and its
 * expanded position (progress 1).
 */
private fun Density.roadOffset(
    road: RoadModifier,
    childWidth: Int,
    childHeight: Int,
    width: Int,
    height: Int,
    progress: Float,
    direction: LayoutDirection,
): IntOffset {
    // Aligns the child inside the box left after padding, then shifts it by the padding on its
    // left side, which is the end padding in RTL.
    fun position(alignment: androidx.compose.ui.Alignment, padding: PaddingValues): IntOffset {
        val start = padding.calculateStartPadding(direction).roundToPx()
        val top = padding.calculateTopPadding().roundToPx()
        val end = padding.calculateEndPadding(direction).roundToPx()
        val bottom = padding.calculateBottomPadding().roundToPx()
        // The area never goes below zero when the padding exceeds the toolbar's size.
        val area = IntSize((width - start - end).coerceAtLeast(0), (height - top - bottom).coerceAtLeast(0))
        val aligned = alignment.align(IntSize(childWidth, childHeight), area, direction)
        val x = if (direction == LayoutDirection.Ltr) aligned.x + start else aligned.x + end
        return IntOffset(x, aligned.y + top)
    }
    val collapsed = position(road.whenCollapsed, road.paddingValuesCollapsed)
    val expanded = position(road.whenExpanded, road.paddingValuesExpanded)
    // Example: collapsed x 16, expanded x 48 and progress 0.5 give x 32.
    return IntOffset(
        lerp(collapsed.x.toFloat(), expanded.x.toFloat(), progress).roundToInt(),
        lerp(collapsed.y.toFloat(), expanded.y.toFloat(), progress).roundToInt(),
    )
}
