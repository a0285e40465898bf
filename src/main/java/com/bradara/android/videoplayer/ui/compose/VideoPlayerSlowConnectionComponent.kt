/*
 * Draws a half-transparent black overlay over its area, with a centered spinner and a
 * slow-connection title. In the non-compact, non-dark case it also adds two rounded placeholder
 * bars at the bottom, painted with the loading brush. Two nested ConstraintLayouts do the
 * positioning: the outer one places the spinner-and-title group and the bar column, and the inner
 * one stacks the spinner above the title.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun SlowConnectionComponent(
    modifier: Modifier,
    isCompact: Boolean,
    isVisible: Boolean = true,
    isDark: Boolean
) {
    // Built once per composition and reused by both placeholder bars, so they are painted with the
    // same brush.
    val loadingBrush = createLoadingBrush()
    // Black at 0.5 alpha dims whatever lies beneath. fillMaxSize is appended to the caller's
    // modifier, so the overlay expands to the full space it is given.
    Surface(
        modifier = modifier.fillMaxSize(),
        color = Color(0f, 0f, 0f, 0.5f)
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // The skeleton reference is always created but only attached when the bar column below
            // is composed.
            val (loaderContainer, skeleton) = createRefs()

            ConstraintLayout(
                modifier = Modifier.constrainAs(loaderContainer) {
                    centerHorizontallyTo(parent)
                    centerVerticallyTo(parent)
                }
            ) {
                val (loader, title) = createRefs()
                val titleSpacing = UefaTheme.sizes.spacing.xs
                // Chains the spinner and title vertically so they are laid out as one group inside
                // the inner layout.
                createVerticalChain(loader, title)

                CircularProgressIndicator(
                    modifier = Modifier
                        .height(24.dp)
                        .width(24.dp)
                        .constrainAs(loader) {
                            // In compact mode the 24dp spinner is centered in the inner layout.
                            // Otherwise its top sits 44dp below the inner layout's top and it is
                            // centered horizontally.
                            if (isCompact) {
                                centerVerticallyTo(parent)
                                centerHorizontallyTo(parent)
                            } else {
                                top.linkTo(parent.top, margin = 44.dp)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            }
                        },
                    color = UefaTheme.colors.elevation.elevation03
                )

                Text(
                    text = stringResource(R.string.vp_slow_connection_title),
                    modifier = Modifier
                        .wrapContentSize()
                        .constrainAs(title) {
                            // The title hangs titleSpacing below the spinner's bottom edge and is
                            // centered horizontally.
                            top.linkTo(loader.bottom, margin = titleSpacing)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    color = UefaTheme.colors.elevation.elevation03,
                    style = UefaTheme.typography.xl_110_System
                )
            }

            // Both flags must be false for the bars to appear. For example, isCompact=false with
            // isDark=true shows only the spinner and title.
            if (!isCompact && !isDark) {
                Column(
                    modifier = Modifier
                        .constrainAs(skeleton) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // Bias 1f pushes the column to the bottom of the space between the
                            // loader group's bottom and the parent's bottom.
                            linkTo(top = loaderContainer.bottom, bottom = parent.bottom, bias = 1f)
                        }
                        .padding(
                            start = UefaTheme.sizes.spacing.m,
                            end = UefaTheme.sizes.spacing.m,
                            bottom = UefaTheme.sizes.spacing.xs
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The first bar is fixed at 112dp by 12dp. Clipping comes before background so
                    // the brush is confined to the 8dp rounded shape.
                    Box(
                        modifier = Modifier
                            .height(12.dp)
                            .width(112.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(loadingBrush)
                            .wrapContentWidth(Alignment.Start)
                    )

                    // Leaves a 4dp gap between the two bars.
                    Spacer(modifier = Modifier.height(4.dp))

                    // The second bar fills the column's width, which is what remains inside the
                    // start and end padding of size m.
                    Box(
                        modifier = Modifier
                            .height(12.dp)
                            .fillMaxWidth(1f)
                            .clip(RoundedCornerShape(8.dp))
                            .background(loadingBrush)
                    )
                }
            }
        }
    }
}
