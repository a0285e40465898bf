/*
 * Shows a collapsable header over scrolling content and slides it up out of view as nested
 * scrolling passes through the outer Box. Two int states are shared. One is the header's measured
 * height, recorded when the header is placed. The other is its current shift, kept between minus
 * that height and zero. Scroll callbacks change the shift, and both inner boxes read it in their
 * offset lambdas, so the header and the content move together.
 */
package com.bradara.calmetra.bracket.core.ui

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
import androidx.compose.ui.unit.Velocity
import kotlin.math.roundToInt

/**
 * alwaysShow decides when scrolling down reveals the header: before the child scrolls when true,
 * or only after the child could not scroll at all when false.
 */
@Composable
fun CollapsableOnScroll(
    modifier: Modifier = Modifier,
    alwaysShow: Boolean = true,
    collapsable: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    val scrollContentHeightInit = remember { mutableIntStateOf(0) }
    val scrollContentHeight = remember { mutableIntStateOf(0) }

    val scrollConnection = remember {
        object : NestedScrollConnection {
            override suspend fun onPreFling(available: Velocity): Velocity = super.onPreFling(available)

            /**
             * Negative y hides the header before the child scrolls, and positive y reveals it
             * first only when alwaysShow is set. Only the part the header used is returned, so the
             * rest still reaches the child.
             */
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource,
            ): Offset = available.takeIf { it.y < 0 || (it.y > 0 && alwaysShow) }?.consume() ?: Offset.Zero

            /**
             * With alwaysShow off, the header is revealed only by downward scroll that the child
             * consumed none of, such as at the top of a list.
             */
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset = available.takeIf { consumed.y == 0f && it.y > 0 && !alwaysShow }?.consume() ?: Offset.Zero

            override suspend fun onPostFling(
                consumed: Velocity,
                available: Velocity,
            ): Velocity = super.onPostFling(consumed, available)

            // Shifts the collapsable vertically, clamped between fully hidden and fully shown,
            // and reports the part of the scroll that was used for it.
            private fun Offset.consume(): Offset {
                val origin = scrollContentHeight.intValue
                // Example: height 120, shift -30 and y -100 give -130, which is clamped to -120,
                // so -90 is reported and -10 is left for the child.
                scrollContentHeight.intValue = scrollContentHeight.intValue.plus(y.roundToInt())
                    .coerceIn(-scrollContentHeightInit.intValue, 0)
                return Offset(0f, (scrollContentHeight.intValue - origin).toFloat())
            }
        }
    }

    Box(
        modifier = modifier
            .nestedScroll(scrollConnection),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier.offset {
                // The content sits height plus shift below the top: 120 px when a 120 px header is
                // shown, 0 when it is hidden.
                combinedOffset(
                    scrollContentHeight,
                    scrollContentHeightInit,
                )
            },
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .onGloballyPositioned { onContentPlaced(scrollContentHeightInit, scrollContentHeight, it) }
                .offset { collapsedOffset(scrollContentHeight) },
            contentAlignment = Alignment.TopStart,
        ) {
            collapsable()
        }
    }
}

private fun onContentPlaced(
    scrollContentHeightInit: MutableIntState,
    scrollContentHeight: MutableIntState,
    coordinates: LayoutCoordinates,
) {
    // The height is recorded only once. Later size changes leave it as is, unless the size drops
    // to zero.
    if (scrollContentHeightInit.intValue == 0) {
        scrollContentHeightInit.intValue = coordinates.size.height
    } else if (coordinates.size.height == 0) {
        // A header that measures zero resets both states, so its next nonzero size is recorded
        // afresh and the header starts fully shown.
        scrollContentHeightInit.intValue = 0
        scrollContentHeight.intValue = 0
    }
}

private fun Density.combinedOffset(
    scrollContentHeight: MutableIntState,
    scrollContentHeightInit: MutableIntState,
) = IntOffset(0, scrollContentHeight.intValue + scrollContentHeightInit.intValue)

private fun Density.collapsedOffset(scrollContentHeight: MutableIntState) = IntOffset(0, scrollContentHeight.intValue)
