/*
 * Slides the collapsable block up out of view as nested content scrolls up, and back as it scrolls
 * down, moving the content below it by the same amount. A nested scroll connection turns vertical
 * deltas into one shared offset state. That state is clamped by a second state, which holds the
 * collapsable's measured height. alwaysShow chooses whether scrolling down reveals the block at
 * once or only after the content has scrolled back to its start.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

@Composable
fun CollapsableOnScroll(
    modifier: Modifier = Modifier,
    alwaysShow: Boolean = true,
    collapsable: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Last measured height of the collapsable in pixels, which is how far it may slide off. It
    // starts at 0, so nothing moves until the first layout pass.
    val scrollContentHeightInit = remember { mutableIntStateOf(0) }
    // Current shift in pixels, from 0 (fully shown) down to minus the measured height (fully
    // hidden).
    val scrollContentHeight = remember { mutableIntStateOf(0) }

    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // && binds before ||, so an upward scroll always qualifies and a downward scroll
                // qualifies only with alwaysShow.
                val inDrag = { available.y < 0 || available.y > 0 && alwaysShow }
                return if (inDrag()) {
                    // Consuming in the pre-scroll phase, before the children, makes the block hide
                    // before the list moves. With alwaysShow, it also reappears before the list
                    // scrolls down.
                    consume(available)
                } else Offset.Zero
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                return when {
                    // Without alwaysShow, a downward scroll only reveals the block with what the
                    // child left unconsumed, that is, once the list has reached its top.
                    consumed.y == 0f && available.y > 0 && !alwaysShow -> consume(available)
                    else -> Offset.Zero
                }
            }

            // Moves the collapsable by the vertical delta, kept between its negative height and zero,
            // and reports the part of the delta that was actually used.
            private fun consume(delta: Offset): Offset {
                val old = scrollContentHeight.intValue
                // Example: with height 120, offset -100 and delta -50, the sum -150 clamps to
                // -120. The method returns -20, so the remaining -30 passes on to the children.
                scrollContentHeight.intValue =
                    (delta.y.roundToInt() + scrollContentHeight.intValue)
                        .coerceIn(-scrollContentHeightInit.intValue, 0)
                return Offset(0f, (scrollContentHeight.intValue - old).toFloat())
            }
        }
    }

    Box(
        modifier = modifier.nestedScroll(nestedScrollConnection),
        contentAlignment = Alignment.TopStart
    ) {

        Box(
            modifier = Modifier.offset {
                // Content sits at height plus offset, staying just under the collapsable. Height
                // 120 with offset 0 gives y 120, and offset -120 gives y 0.
                combinedOffset(
                    heightOffsetState = scrollContentHeight,
                    maxHeightOffsetState = scrollContentHeightInit,
                    density = this
                )
            },
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
        // Laid over the content and measured here, then moved up by the same offset.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .onGloballyPositioned { layoutCoordinates ->
                    onContentPositioned(scrollContentHeightInit, scrollContentHeight, layoutCoordinates)
                }
                .offset {
                    scrollOffset(
                        offsetState = scrollContentHeight,
                        density = this
                    )
                },
            contentAlignment = Alignment.TopStart
        ) {
            collapsable()
        }
    }
}

private fun scrollOffset(
    offsetState: MutableIntState,
    density: Density
) = IntOffset(
    x = 0,
    y = offsetState.intValue
)

private fun combinedOffset(
    heightOffsetState: MutableIntState,
    maxHeightOffsetState: MutableIntState,
    density: Density
) = with(density) {
    IntOffset(
        x = 0,
        y = heightOffsetState.intValue + maxHeightOffsetState.intValue
    )
}

private fun onContentPositioned(
    maxHeightOffsetState: MutableIntState,
    heightOffsetState: MutableIntState,
    layoutCoordinates: LayoutCoordinates
) {
    maxHeightOffsetState.intValue = layoutCoordinates.size.height
    // With zero height the clamp range is only 0. Resetting the offset keeps the content from
    // staying shifted by a stale value.
    if (maxHeightOffsetState.intValue == 0) heightOffsetState.intValue = 0
}
