/*
 * Two IDE previews of CardMediaContent: one on the preview provider's resizeTextCard, one on its
 * videoCard. Each passes a fake ExoPlayer factory and turns autoplay off.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.torsano.ui.compose.components.cards.exoplayerfactory.CardExoPlayerFactoryFake
import com.torsano.ui.compose.components.cards.previews.CardModelPreviewProvider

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
    // Only the card model differs from the preview above.
    CardMediaContent(
        cardUiModel = CardModelPreviewProvider.videoCard,
        exoPlayerFactory = CardExoPlayerFactoryFake(),
        autoplay = false,
    )
}
