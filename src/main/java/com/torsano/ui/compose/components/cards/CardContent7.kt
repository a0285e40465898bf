/*
 * Draws the media of a single card for a modifier supplied by the caller. It first uses Compose
 * change flags to decide whether the whole call can be skipped. Otherwise it adds center-distance
 * reporting for the card's id to the modifier and passes the result to CardMediaContent. The card
 * is treated as the overlay card only when its id equals overlayCardId.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.torsano.ui.compose.components.cards.cardcontent.CardMediaContent
import com.torsano.ui.compose.components.cards.exoplayerfactory.CardExoPlayerFactory

internal class CardContent7(
    private val model: CardUiModel,
    private val reportCenterDistance: (String, Float) -> Unit,
    private val onAction: (CardUiModel) -> Unit,
    private val overlayCardId: String?,
    private val cardExoPlayerFactory: CardExoPlayerFactory,
    private val onSecondaryAction: (CardUiModel) -> Unit,
    private val `$changed`: Int
) : Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(mediaModifier: Modifier, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller has not already said whether the modifier changed, the composer is
        // asked: a changed modifier adds 4 to dirty and an unchanged one adds 2.
        if ((changed and 14) == 0) {
            dirty = dirty or if (composer.changed(mediaModifier)) 4 else 2
        }
        // Skipping needs exactly the bits of 18 among the bits of 91. For example, changed = 16
        // with an unchanged modifier gives dirty = 18, so the group is skipped when the composer
        // is skipping. A changed modifier gives 20, and 20 and 91 = 16, so the media is drawn
        // again.
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val reportingModifier = mediaModifier.reportCenterDistance(
            model.id, onAction, reportCenterDistance
        )
        // The infix operators are applied left to right, so the flags are ((`$changed` and 112) or
        // (`$changed` shr 15 and 57344)) or 8. A `$changed` of 0 gives 8, and 48 gives 56.
        CardMediaContent(
            model,
            cardExoPlayerFactory,
            reportingModifier,
            model.id == overlayCardId,
            onSecondaryAction,
            composer,
            `$changed` and 112 or (`$changed` shr 15 and 57344) or 8,
            0
        )
    }
}
