/*
 * Keeps one set of CardContent arguments and calls CardContent again with them on every invoke.
 * This makes it possible to restart the drawing of a card collection with the same model, theme,
 * callbacks and modifier.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.cards.exoplayerfactory.CardExoPlayerFactory

internal class CardContent6(
    private val model: CardCollectionUiModel,
    private val cardExoPlayerFactory: CardExoPlayerFactory,
    private val theme: UiTheme.Theme,
    private val isOverlay: Boolean,
    private val overlayCardId: String?,
    private val cardCollectionModifier: Modifier,
    private val onAction: (CardUiModel) -> Unit,
    private val onSecondaryAction: (CardUiModel) -> Unit,
    private val reportCenterDistance: (String, Float) -> Unit,
    private val postId: (String) -> Unit,
    private val `$changed`: Int,
    private val `$changed1`: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // CardContent gets the first stored flag word with its lowest bit forced on and then
        // updated by updateChangedFlags. For example, a stored 4 becomes 5 before the update. The
        // second word goes through untouched.
        CardContent(
            model,
            cardExoPlayerFactory,
            theme,
            isOverlay,
            overlayCardId,
            cardCollectionModifier,
            onAction,
            onSecondaryAction,
            reportCenterDistance,
            postId,
            composer,
            updateChangedFlags(`$changed` or 1),
            `$changed1`
        )
    }

}
