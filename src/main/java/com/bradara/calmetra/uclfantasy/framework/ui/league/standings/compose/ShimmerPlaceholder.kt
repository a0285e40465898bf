package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.BaseHorizontalScrollableRow

/** The moving grey gradient that loading placeholders paint until their content arrives. */
@Composable
fun shimmerBrush(): Brush {
    val transition = rememberInfiniteTransition(label = "shimmer")
    val offset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing)),
        label = "shimmer"
    )
    return Brush.linearGradient(
        colors = listOf(
            Color.LightGray.copy(alpha = 0.6f),
            Color.LightGray.copy(alpha = 0.2f),
            Color.LightGray.copy(alpha = 0.6f)
        ),
        start = Offset.Zero,
        end = Offset(offset, offset)
    )
}

/** Placeholder rows shown while the standings load. */
private const val SHIMMER_ROW_COUNT = 8

/**
 * Standings rows drawn as shimmer bars while the leaderboard loads: the name block on the fixed
 * side and one bar per column, as wide as the header measured it, scrolling with [scrollState].
 */
@Composable
fun StandingPlaceholderShimmerEffect(widthList: List<Dp>, scrollState: ScrollState) {
    Column {
        repeat(SHIMMER_ROW_COUNT) {
            BaseHorizontalScrollableRow(
                collapsingComposable = ComposableSingletonsShimmerPlaceholderKt.getShimmerItemContent(),
                scrollingRowComposable = {
                    widthList.forEach { width ->
                        Spacer(modifier = Modifier.width(width).height(20.dp).background(shimmerBrush()))
                    }
                },
                scrollState = scrollState,
            )
        }
    }
}
