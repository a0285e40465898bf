package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.torsano.domain.entities.card.CardBackgroundType
import com.torsano.ui.compose.components.cards.CardUiModel
import com.torsano.ui.compose.components.cards.exoplayerfactory.CardExoPlayerFactory
import com.torsano.ui.compose.components.cards.exoplayerfactory.CardExoPlayerFactoryFake
import com.torsano.ui.compose.components.cards.previews.CardModelPreviewProvider

@Composable
internal fun CardMediaContent(
    cardUiModel: CardUiModel,
    exoPlayerFactory: CardExoPlayerFactory,
    modifier: Modifier = Modifier,
    autoplay: Boolean,
    onClick: (CardUiModel) -> Unit = {},
) {

    Surface(
        modifier = modifier
            .fillMaxSize()
            .aspectRatio(
                when (cardUiModel.aspectRatio) {
                    CardAspectRatioEnum.Square -> 1f
                    CardAspectRatioEnum.VerticalAggressive -> 2f / 3f
                    CardAspectRatioEnum.Vertical -> 4f / 5f
                    CardAspectRatioEnum.VeryVertical -> 9f / 16f
                    CardAspectRatioEnum.Horizontal -> 16f / 9f
                    CardAspectRatioEnum.VeryHorizontal -> 4f
                },
            ),
    ) {
        // None draws nothing, but the Surface still takes its size from the ratio, so the card
        // keeps its space.
        when (cardUiModel.background.type) {
            CardBackgroundType.Image ->
                CardImageContent(
                    url = null,
                    placeholderColor = cardUiModel.backgroundColorValue,
                    onComplete = { onClick(cardUiModel) },
                    autoplay = autoplay
                )
            // The video branch gets onClick itself. The image branch only calls it from
            // onComplete.
            CardBackgroundType.Video ->
                CardVideoContent(
                    cardUiModel = cardUiModel,
                    exoPlayerFactory = exoPlayerFactory,
                    autoplay = autoplay,
                    onClick = onClick,
                )
            CardBackgroundType.None -> Unit
        }
    }
}

@Composable
@Preview
fun CardMediaContentImagePreview() {
    CardMediaContent(
        cardUiModel = CardModelPreviewProvider.resizeTextCard,
        exoPlayerFactory = CardExoPlayerFactoryFake(),
        autoplay = false,
    )
}

@Composable
@Preview
fun CardMediaContentVideoPreview() {
    CardMediaContent(
        cardUiModel = CardModelPreviewProvider.videoCard,
        exoPlayerFactory = CardExoPlayerFactoryFake(),
        autoplay = false,
    )
}
