/*
 * Draws a card's media area: a Surface that fills the space it is given, sized to the card's
 * aspect ratio. It shows an image, a video or nothing, chosen by the background type. The autoplay
 * flag goes down to whichever child is shown.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.domain.entities.card.CardAspectRatio
import com.torsano.domain.entities.card.CardBackgroundType
import com.torsano.ui.compose.components.cards.CardUiModel
import com.torsano.ui.compose.components.cards.exoplayerfactory.CardExoPlayerFactory

@Composable
internal fun CardMediaContent(
    cardUiModel: CardUiModel,
    exoPlayerFactory: CardExoPlayerFactory,
    modifier: Modifier = Modifier,
    autoplay: Boolean,
    onViewed: (CardUiModel) -> Unit = {},
) {

    // fillMaxSize is applied before aspectRatio, so aspectRatio works inside the full available
    // space.
    Surface(
        modifier = modifier
            .fillMaxSize()
            .aspectRatio(
                when (cardUiModel.aspectRatio) {
                    // Each value is width divided by height, so RATIO_4_1 gives a wide, short
                    // strip and RATIO_16_9 about 1.78. With no else branch, a new CardAspectRatio
                    // value must be mapped here before this compiles.
                    CardAspectRatio.RATIO_1_1 -> 1f
                    CardAspectRatio.RATIO_16_9 -> 16f / 9f
                    CardAspectRatio.RATIO_4_1 -> 4f
                },
            ),
    ) {
        when (cardUiModel.background.type) {
            // The image branch wraps onViewed in a lambda that passes this cardUiModel, while the
            // video branch receives the callback itself.
            CardBackgroundType.Image ->
                CardImageContent(
                    imageUrl = cardUiModel.backgroundImageUrl,
                    enabled = autoplay,
                    onViewed = { onViewed(cardUiModel) },
                )
            // The video branch gets onViewed itself. The image branch calls it once the image
            // has loaded while the card is the autoplaying one.
            CardBackgroundType.Video ->
                CardVideoContent(
                    cardUiModel = cardUiModel,
                    exoPlayerFactory = exoPlayerFactory,
                    autoPlay = autoplay,
                    onViewed = onViewed,
                )
            // None draws nothing inside the Surface, so the area stays empty at its aspect ratio
            // and no onViewed call comes from here.
            CardBackgroundType.None -> Unit
        }
    }
}
