/*
 * Draws a layered empty-state badge: a back tape image, a card image with the badge title over it,
 * a front tape image and an optional bottom text. All layers share one Box, so each later child
 * draws over the earlier ones. Each image layer appears only when uiResources returns a resource
 * id for it, and a null skips just that layer. headerOffset sets the whole layout: it sizes both
 * tapes, pushes the card down and, halved, places the bottom text.
 */
package com.bradara.feature.alviro.front.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun AlviRoEmpty(
    badgeTitle: String,
    bottomBarcode: String?,
    headerOffset: Dp,
    uiResources: CoreUiResources
) {
    // The tapes and the card use the same inset on both sides, so they line up horizontally.
    val extraPadding = 58.dp
    Box {
        // Drawn first so the card and the front tape cover it.
        uiResources.getAlviroEmptyBackTape()?.let {
            // ContentScale.None keeps the tape at its natural size, pinned to the bottom centre of
            // a square of headerOffset plus spacing.xl.
            Image(
                modifier = Modifier
                    .padding(horizontal = extraPadding)
                    .size(headerOffset + UefaTheme.sizes.spacing.xl)
                    .fillMaxWidth(1f),
                contentScale = ContentScale.None,
                painter = painterResource(id = it),
                alignment = Alignment.BottomCenter,
                contentDescription = null
            )
        }
        // The card starts headerOffset down while the tapes reach headerOffset plus spacing.xl, so
        // both tapes overlap the top spacing.xl of the card.
        uiResources.getAlviroEmptyCard()?.let {
            Box(
                modifier = Modifier
                    .padding(top = headerOffset)
                    .padding(horizontal = extraPadding)
                    .wrapContentSize()
            ) {
                // In this Box both children sit at the top start, so the title is drawn over the
                // card image.
                Image(
                    modifier = Modifier.wrapContentSize(),
                    contentScale = ContentScale.Fit,
                    painter = painterResource(id = it),
                    alignment = Alignment.Center,
                    contentDescription = null
                )
                // With wrapContentSize the text is only as wide as the title, so TextAlign.Center
                // centres lines within that width, not across the card.
                Text(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = UefaTheme.sizes.spacing.xs2),
                    color = UefaTheme.colors.neutral.ui04,
                    textAlign = TextAlign.Center,
                    text = badgeTitle,
                    style = UefaTheme.typography.xl_130_SystemBold,
                )
            }
        }
        // Same geometry as the back tape, but drawn after the card so it lies on top of it.
        uiResources.getAlviroEmptyFrontTape()?.let {
            Image(
                modifier = Modifier
                    .padding(horizontal = extraPadding)
                    .size(headerOffset + UefaTheme.sizes.spacing.xl)
                    .fillMaxWidth(1f),
                contentScale = ContentScale.None,
                painter = painterResource(id = it),
                alignment = Alignment.BottomCenter,
                contentDescription = null
            )
        }
        // The top padding is half of headerOffset less spacing.xs3, e.g. 120.dp gives 60.dp minus
        // spacing.xs3, so this text sits higher than the card.
        bottomBarcode?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(
                        start = UefaTheme.sizes.spacing.xs3,
                        end = UefaTheme.sizes.spacing.xs3,
                        top = headerOffset / 2 - UefaTheme.sizes.spacing.xs3
                    ),
                color = UefaTheme.colors.neutral.ui00,
                textAlign = TextAlign.Start,
                text = bottomBarcode,
                style = UefaTheme.typography.l_150_System,
            )
        }
    }
}
