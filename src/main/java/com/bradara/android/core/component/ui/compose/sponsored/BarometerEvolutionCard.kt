/*
 * Draws a card whose image resource is stretched to fill a wide-screen aspect-ratio box, with an
 * optional competition label overlaid in its top-start corner.
 */
package com.bradara.android.core.component.ui.compose.sponsored

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun BarometerEvolutionCard(
    imageResId: Int,
    labelColor: Int?,
    showLabel: Boolean,
    labelText: String?,
) {
    // The theme's extra-small spacing is used as the label's start and top inset, so the label
    // sits off the card's edges.
    val padding = UefaTheme.sizes.spacing.xs

    Box(Modifier, Alignment.TopStart) {
        // FillBounds stretches the image to the box without keeping its proportions, so it may
        // distort rather than crop; with a null description it is skipped by accessibility
        // services.
        Image(
            painter = painterResource(id = imageResId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().aspectRatioOf(AspectRatio.WIDE_SCREEN),
            contentScale = ContentScale.FillBounds
        )
        // The label is only drawn when it is enabled and has both a colour and non-empty text
        if (labelColor != null && labelText != null && labelText.isNotEmpty() && showLabel) {
            // Merging descendants lets accessibility services read the label's contents as one
            // node.
            val modifier = Modifier.semantics(mergeDescendants = true) {}.padding(start = padding, top = padding)
            Box(modifier, Alignment.TopStart) {
                // labelColor is passed on as the label's logoResource.
                CompetitionLabel(logoResource = labelColor, competitionName = labelText)
            }
        }
    }
}
