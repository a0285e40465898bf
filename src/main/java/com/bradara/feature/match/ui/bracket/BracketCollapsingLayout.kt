/*
 * Collapses a header above a body as the user scrolls: a nested scroll connection takes vertical
 * deltas from scrollable body content, slides the header within its measured height and fades it.
 * The connection and the layout share three remembered states: the header offset, its alpha and
 * its measured height. Upward scroll collapses the header before the body sees it, and downward
 * scroll the body leaves unused expands it again.
 */
package com.bradara.feature.match.ui.bracket

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

@Composable
fun BracketCollapsingLayout(
    collapsingTop: @Composable BoxScope.() -> Unit,
    bodyContent: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // Header translation in pixels, kept between minus the header height (fully hidden) and 0
    // (fully shown).
    val offset = remember { mutableStateOf(0f) }
    val alpha = remember { mutableFloatStateOf(1f) }
    // Stays 0 until the header is first measured, and while it is 0 the clamp in applyScrollDelta
    // holds the offset at 0.
    val headerHeight = remember { mutableStateOf(0f) }

    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Runs before the child scrolls. Only upward (negative y) deltas are taken, and
                // none once the header is fully collapsed, so the child then gets the whole
                // scroll.
                if (available.y >= 0 || currentOffset(offset) == -headerHeight.value) return Offset.Zero

                return applyScrollDelta(
                    alpha = alpha,
                    offset = offset,
                    headerHeight = headerHeight,
                    delta = available.y,
                )
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                // Positive y left over after the child scrolled means the child is at its top, so
                // that rest expands the header; nothing is taken once it is fully expanded.
                if (available.y <= 0 || currentOffset(offset) == 0f) return Offset.Zero

                return applyScrollDelta(
                    alpha = alpha,
                    offset = offset,
                    headerHeight = headerHeight,
                    delta = available.y,
                )
            }
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection),
    ) {
        Box(
            modifier = Modifier
                .alpha(alpha.floatValue)
                .onSizeChanged { size -> headerHeight.value = size.height.toFloat() }
                .offset { IntOffset(x = 0, y = offset.value.roundToInt()) },
        ) {
            collapsingTop()
        }
        Box(
            modifier = Modifier.offset {
                // Adding the offset to the header height keeps the body's top against the header's
                // bottom edge: a 200 px header at offset -50 puts the body at 150 px.
                IntOffset(x = 0, y = headerHeight.value.roundToInt() + offset.value.roundToInt())
            },
        ) {
            bodyContent()
        }
    }
}

private fun currentOffset(offset: MutableState<Float>) = offset.value

// Moves the header by the scroll delta, kept between fully collapsed and fully expanded,
// and returns the vertical part of the scroll that was consumed.
private fun applyScrollDelta(
    alpha: MutableFloatState,
    offset: MutableState<Float>,
    headerHeight: MutableState<Float>,
    delta: Float,
): Offset {
    val oldOffset = currentOffset(offset)

    // Example: header 200 px, offset -150, delta -80 gives -230, clamped to -200, so only -50 is
    // consumed and -30 is left for the child.
    val updatedOffset = (oldOffset + delta).coerceIn(-headerHeight.value, 0f)
    offset.value = updatedOffset

    // The header drops to half alpha once a quarter or more of it is hidden, e.g. 50 px of 200 px,
    // and is fully opaque below that.
    alpha.floatValue =
        when {
            -offset.value >= headerHeight.value / 4 -> {
                0.5f
            }

            -offset.value >= headerHeight.value -> {
                0f
            }

            else -> {
                1f
            }
        }
    // Only the change actually applied is reported, so any unused delta passes on through nested
    // scrolling.
    return Offset(0f, updatedOffset - oldOffset)
}
