/*
 * Draws a tappable video card in a ConstraintLayout. A cropped wide-screen photo fills the card,
 * and a semi-transparent play icon is pinned to its top-right corner. An optional logo and an
 * optional badge text are stacked at the bottom-left. The badge decides where the logo anchors:
 * both check the same badge value, so the logo links to captionLayout only when that Text is
 * composed.
 */
package com.bradara.android.core.component.ui.compose.articles

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatio
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.android.core.component.ui.compose.imageStyle
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun HorizontalVideoComponent(
    mainImage: String,
    @DrawableRes imageRes: Int,
    badge: String? = "",
    caption: String? = "",
    logoImage: String?,
    onClick: () -> Unit,
) {
    // The clickable is on the layout itself, so taps on the photo, icon, logo or badge all reach
    // onClick.
    ConstraintLayout(
        modifier = Modifier
            .padding(bottom = UefaTheme.sizes.spacing.xs)
            .clickable(onClick = onClick)
    ) {
        // All four references are created even when the logo or badge is skipped; an unused
        // reference constrains nothing.
        val (image, playBtn, captionLayout, mLogo) = createRefs()

        // Linking every edge to the parent and fixing the wide-screen ratio lets the photo set the
        // card's size for the overlays.
        BasicPhoto(
            src = mainImage,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .constrainAs(image) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .aspectRatio(AspectRatio.WIDE_SCREEN)
                .imageStyle()
        )

        // Later children draw on top, so this icon sits over the photo, and 0.7 alpha lets the
        // image show through.
        Image(
            modifier = Modifier
                .constrainAs(playBtn) {
                    top.linkTo(parent.top, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                }
                .size(40.dp)
                .alpha(0.7f),

            painter = loadPainter(imageRes),
            contentDescription = "",
        )

        // Null and "" are treated alike, so an empty logo source shows no logo.
        if (!logoImage.isNullOrEmpty()) {
            // The logo sits just above the caption text
            BasicPhoto(
                modifier =
                Modifier
                    .width(28.dp)
                    .height(51.dp)
                    .constrainAs(mLogo) {
                        start.linkTo(parent.start, margin = 16.dp)
                        // Without a badge text the logo sits 16dp above the bottom.
                        if (badge.isNullOrEmpty()) {
                            bottom.linkTo(parent.bottom, margin = 16.dp)
                        } else {
                            // This branch runs only when the badge Text is composed, so
                            // captionLayout is linked and the logo ends 4dp above it.
                            bottom.linkTo(captionLayout.top, margin = 4.dp)
                        }
                    },
                    src = logoImage
            )
        }

        // Badge defaults to "", so callers that omit it get no text, and the logo falls back to
        // the parent bottom.
        if (!badge.isNullOrEmpty()) {
            // Text longer than two lines ends in an ellipsis, and the 16dp horizontal padding
            // lines it up with the logo's 16dp start margin.
            Text(
                modifier =
                    Modifier
                        .constrainAs(captionLayout) {
                            start.linkTo(parent.start)
                            bottom.linkTo(
                                parent.bottom,
                                margin = 16.dp,
                            )
                        }
                        .padding(horizontal = 16.dp),
                text = badge,
                color = UefaTheme.colors.neutral.text02,
                fontSize = UefaTheme.sizes.font.xs,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 1,
            )
        }
    }
}
