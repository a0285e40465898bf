/*
 * Draws a clickable wide-screen podcast image with an optional competition label over its
 * top-start corner. The outer Box stacks the label above the image. Coil loads the background URL
 * asynchronously, and one placeholder resource is shown while loading, on error and when the URL
 * is null.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.feature.homefeed.ui.models.PodcastCardUiModel

@Composable
fun PodcastCard(
    podcastCard: PodcastCardUiModel,
    labelIconResId: Int?,
    labelText: String?,
    showLabel: Boolean,
    labelTopPadding: Dp,
    onItemClick: (PodcastCardUiModel) -> Unit,
) {
    Box {
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(podcastCard.backgroundImageUrl)
                    .placeholder(podcastCard.placeholderResId)
                    .error(podcastCard.placeholderResId)
                    .fallback(podcastCard.placeholderResId)
                    .build(),
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .aspectRatioOf(AspectRatio.WIDE_SCREEN)
                .clickable {
                    onItemClick(podcastCard)
                },
            contentScale = ContentScale.Crop,
        )
        // The label needs all three conditions: a non-null icon, non-empty text and showLabel set
        // to true. For example, empty text hides the label even when showLabel is true. The null
        // check also lets labelText pass as a String.
        if (labelIconResId != null && !labelText.isNullOrEmpty() && showLabel) {
            Box(
                modifier = Modifier
                    .padding(
                        top = labelTopPadding,
                        start = labelTopPadding,
                    ),
            ) {
                CompetitionLabel(
                    logoResource = labelIconResId,
                    competitionName = labelText,
                )
            }
        }
    }
}
