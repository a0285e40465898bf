/*
 * Renders a full-size error panel for the video player with a centered warning icon and generic
 * error text, a tappable retry row beneath them, and two rounded bars pinned to the bottom edge. A
 * ConstraintLayout places these pieces on an elevated background inside a centering Box that takes
 * the caller's modifier. Tapping the retry row calls onTryAgainButtonClick only while retryEnabled
 * is true. The only state kept is the remembered interaction source for the click ripple.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun VideoPlayerErrorComponent(
    modifier: Modifier,
    retryEnabled: Boolean = true,
    onTryAgainButtonClick: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // One medium spacing value is reused for two things: the gap between the icon and the
        // text, and the side padding of the bottom bars.
        val spacing = UefaTheme.sizes.spacing.m
        ConstraintLayout(modifier = Modifier.fillMaxSize().background(UefaTheme.colors.elevation.elevation03, shape = RectangleShape)) {
            val (iconRef, descriptionRef, tryAgainButtonRef, bottomLineRefs) = createRefs()
            // The chain links the icon and the description vertically. Because the description is
            // itself centered in the parent, the icon ends up one spacing step above the text
            // instead of the pair being spread over the height.
            createVerticalChain(iconRef, descriptionRef)
            Image(
                painter = painterResource(id = com.bradara.euro2016.R.drawable.video_support_warning),
                contentDescription = null,
                modifier = Modifier
                    .height(48.dp)
                    .width(48.dp)
                    .constrainAs(iconRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // The icon hangs from the description's top by spacing. With
                        // ContentScale.None, the drawable is drawn at its own size inside the 48dp
                        // box and is not scaled.
                        bottom.linkTo(descriptionRef.top, spacing)
                    },
                contentScale = ContentScale.None
            )

            Text(
                text = stringResource(id = R.string.core_lib_videoplayer_generic_error),
                modifier = Modifier
                    .wrapContentHeight()
                    .constrainAs(descriptionRef) {
                        // The description is the layout's anchor, centered on both axes. The icon
                        // is placed above it and the retry row below it, so moving it moves all
                        // three.
                        centerTo(parent)
                    },
                style = UefaTheme.typography.s_150_System,
                color = UefaTheme.colors.neutral.text02
            )

            // A nested ConstraintLayout groups the retry label and icon so the whole row is one
            // click target. When retryEnabled is false, clickable is disabled, so taps neither
            // call the callback nor show the unbounded ripple.
            ConstraintLayout(
                modifier = Modifier
                    .constrainAs(tryAgainButtonRef) {
                        // The retry row sits a fixed 14dp below the error text, unlike the icon
                        // gap, which uses the theme spacing. It is centered horizontally.
                        this.top.linkTo(descriptionRef.bottom, 14.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, color = UefaTheme.colors.brand.interaction),
                        enabled = retryEnabled,
                        onClick = onTryAgainButtonClick
                    )
            ) {
                val (tryAgainTextRef, tryAgainIconRef) = createRefs()
                Text(
                    text = stringResource(id = R.string.core_lib_retry),
                    modifier = Modifier.constrainAs(tryAgainTextRef) {
                        // The label is centered within the row's own bounds, and the icon attaches
                        // to its end. The row therefore grows rightward by the icon's 24dp.
                        centerTo(parent)
                    },
                    style = UefaTheme.typography.s_110_SystemSemiBold,
                    color = UefaTheme.colors.brand.interaction
                )

                Icon(
                    painter = loadPainter(resId = com.bradara.euro2016.R.drawable.video_try_again),
                    contentDescription = "",
                    modifier = Modifier
                        .height(24.dp)
                        .width(24.dp)
                        .constrainAs(tryAgainIconRef) {
                            // Linking the icon's top and bottom to the label's top and bottom
                            // centers the 24dp icon vertically on the text line.
                            this.start.linkTo(tryAgainTextRef.end)
                            this.top.linkTo(tryAgainTextRef.top)
                            this.bottom.linkTo(tryAgainTextRef.bottom)
                        },
                    tint = UefaTheme.colors.brand.interaction
                )
            }

            // The bar column is pinned to the panel's bottom and stretched between its sides. The
            // padding keeps the bars inset by spacing on the sides and by the small spacing at the
            // bottom.
            Column(
                modifier = Modifier
                    .constrainAs(bottomLineRefs) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(start = spacing, end = spacing, bottom = UefaTheme.sizes.spacing.s),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Clip is applied before background, so the 8dp rounding shapes the filled 112dp
                // by 12dp bar.
                Box(
                    modifier = Modifier
                        .height(12.dp)
                        .width(112.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(UefaTheme.colors.neutral.ui01)
                        .wrapContentWidth(Alignment.CenterHorizontally)
                )

                Spacer(modifier = Modifier.height(4.dp))
                // The second bar sits 4dp below the first and fills the column's full padded
                // width, so it is wider than the fixed first bar.
                Box(
                    modifier = Modifier
                        .height(12.dp)
                        .fillMaxWidth(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .background(UefaTheme.colors.neutral.ui01)
                )
            }
        }
    }
}
