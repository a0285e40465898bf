/*
 * Draws the video player's loading placeholder. A box filled with the theme's background color
 * holds a ConstraintLayout with a centered play icon and a seek-bar shimmer pinned to the top. One
 * brush from createLoadingBrush paints both. PlayControlIcon wraps that brush in a GradientDrawer
 * and draws with it through drawWithCache.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bradara.android.core.component.ui.compose.GradientDrawer
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun PlayControlIcon(modifier: Modifier, brush: LinearGradient) {
    // Keyed on brush, so a new GradientDrawer is built only when a different brush is passed;
    // otherwise recompositions reuse the same one.
    val drawer = remember(brush) {
        GradientDrawer(brush = brush)
    }
    Icon(
        painter = painterResource(id = R.drawable.play_control),
        contentDescription = null,
        modifier = modifier
            .size(56.dp)
            .drawWithCache(drawer),
    )
}

@Composable
fun VideoPlayerLoadingComponent(
    modifier: Modifier,
) {
    // A single brush is shared so the icon and the seek bar show the same gradient.
    val brush = createLoadingBrush()
    Box(
        modifier = modifier.background(color = UefaTheme.colors.elevation.background, shape = RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            val playControl = createRef()
            val seekBar = createRef()
            PlayControlIcon(
                Modifier.constrainAs(playControl) {
                    centerHorizontallyTo(parent)
                    centerVerticallyTo(parent)
                },
                brush
            )
            SeekBarShimmering(
                Modifier.constrainAs(seekBar) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                },
                brush
            )
        }
    }
}
