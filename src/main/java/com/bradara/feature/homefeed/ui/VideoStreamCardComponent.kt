package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.sponsored.CardSponsoredComponent
import com.bradara.android.core.component.ui.compose.sponsored.videoStreamCard
import com.bradara.feature.homefeed.ui.models.VideoStreamCardUiModel

@Composable
fun RenderVideoStreamCard(
    modifier: Modifier,
    model: VideoStreamCardUiModel,
    onCardClicked: () -> Unit,
) {
    // The title is resolved during composition; the stream's own aspect ratio shapes the card.
    CardSponsoredComponent(
        modifier = modifier,
        title = model.title.resolveComposable(),
        label = model.sponsorLogoUrl,
        isLive = model.isLiveCardComponent,
        card = {
            VideoStreamCardContent(model = model, onCardClicked = onCardClicked)
        },
        onClick = { onCardClicked() },
    )
}

/** The stream's background image in its aspect ratio, with the play icon and the competition label. */
@Composable
private fun VideoStreamCardContent(model: VideoStreamCardUiModel, onCardClicked: () -> Unit) {
    videoStreamCard(
        aspectRatio = model.aspectRatio,
        backgroundImage = model.backgroundImageUrl,
        model = model.competitionLabelUiModel,
        onClick = onCardClicked,
    )
}
