/*
 * Draws a clickable portrait video tile inside a ConstraintLayout. A cropped cover photo fills the
 * tile, and a translucent icon sits in the top-end corner. An optional badge and caption are
 * stacked at the bottom-start. The caption and the badge are each drawn only when their strings
 * are neither null nor empty, and the badge's bottom anchor depends on whether the caption is
 * shown.
 */
package com.bradara.android.core.component.ui.compose.articles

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
import com.bradara.android.core.component.ui.compose.drawable.toPainter
import com.bradara.android.core.component.ui.compose.toImageRatio
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The caption defaults to an empty string, which the checks below treat the same as null, so
 * leaving it out hides the caption.
 */
@Composable
fun VerticalVideoComponent(
    mainImage: String,
    iconRes: Int,
    caption: String? = "",
    subtitle: String? = "",
    badgeImage: String?,
    onClick: () -> Unit
) {

    // The padding comes before clickable, so the xs bottom spacing lies outside the tappable area.
    val modifier = Modifier
        .padding(bottom = UefaTheme.sizes.spacing.xs)
        .clickable(
            onClick = onClick
        )

    ConstraintLayout(modifier = modifier) {
        // All four references are created even when the badge or caption is skipped, and the badge
        // uses the source reference.
        val (content, logo, captionRef, source) = createRefs()

        BasicPhoto(
            url = mainImage,
            modifier = Modifier
                .constrainAs(content) {
                    // Linking all four edges to the parent centres the photo, while its size comes
                    // from the portrait ratio modifiers below.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .aspectRatio(AspectRatio.PORTRAIT)
                .toImageRatio(),
            contentScale = ContentScale.Crop,
        )

        Image(
            painter = iconRes.toPainter(),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(logo) {
                    // The icon is inset 16dp from the top and end edges, drawn at 48dp and 70%
                    // opacity.
                    top.linkTo(parent.top, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                }
                .size(48.dp)
                .alpha(0.7f)
        )

        // isNullOrEmpty lets the compiler smart-cast badgeImage to a non-null String inside this
        // block.
        if(!badgeImage.isNullOrEmpty()){
            BasicPhoto(
                url = badgeImage,
                modifier = Modifier
                    .width(28.dp)
                    .height(51.dp)
                    .constrainAs(source) {
                        start.linkTo(parent.start, margin = 16.dp)
                        // The badge sits 4dp above the caption, so its height follows the
                        // caption's line count; without a caption it sits 16dp above the bottom.
                        if (caption.isNullOrEmpty()) {
                            bottom.linkTo(parent.bottom, margin = 16.dp)
                        } else {
                            bottom.linkTo(captionRef.top, margin = 4.dp)
                        }
                    },
            )
        }

        // The caption is capped at two lines with an ellipsis, and the badge is anchored 4dp above
        // it.
        if(!caption.isNullOrEmpty()) {
            Text(
                text = caption,
                modifier = Modifier
                    .constrainAs(captionRef) {
                        start.linkTo(parent.start)
                        // The padding is applied after constrainAs, so the text is inset 16dp
                        // horizontally from the start edge.
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                    }
                    .padding(horizontal = 16.dp),
                color = UefaTheme.colors.neutral.text02,
                fontSize = UefaTheme.sizes.font.xs,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 1
            )
        }
    }
}
