package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.compose.sponsored.CardSponsoredComponent
import com.bradara.feature.homefeed.ui.models.VideoStreamCardUiModel

@Composable
fun RenderVideoStreamCard(
    modifier: Modifier,
    model: VideoStreamCardUiModel,
    onCardClicked: () -> Unit,
) {
    // Any aspect ratio other than WIDE_SCREEN is drawn as a vertical sponsored video. The title is
    // resolved with asString() during composition.
    CardSponsoredComponent(
        modifier = modifier,
        title = model.title.asString(),
        sponsorLogo = model.sponsorLogoUrl,
        isLiveCardComponent = model.isLiveCardComponent,
        isVerticalSponsoredVideo = model.aspectRatio != AspectRatio.WIDE_SCREEN,
        content = {
            VideoStreamCardContent(model = model, onCardClicked = onCardClicked)
        },
        onClick = { onCardClicked() },
    )
}
