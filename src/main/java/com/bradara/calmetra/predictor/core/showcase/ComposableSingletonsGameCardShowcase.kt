/*
 * Builds the match-prediction showcase from mockGameCardData. The content lambda renders one
 * titled ShowcaseItem per entry, each holding a GameCardComponent, and the second lambda places
 * that content in a ShowcaseGroup.
 */
package com.bradara.calmetra.predictor.core.showcase

import androidx.compose.runtime.Composable
import com.bradara.calmetra.predictor.core.GameCardComponent
import com.bradara.calmetra.ui.shared.showcase.ShowcaseGroup
import com.bradara.calmetra.ui.shared.showcase.ShowcaseItem

internal object `ComposableSingletons$GameCardShowcaseKt` {
    internal val `lambda$1297815531`: @Composable () -> Unit = {
        for ((title, data) in mockGameCardData) {
            ShowcaseItem(title) {
                // Each entry's data must expose three components in the order match, predicted,
                // isEnabled, since they are passed positionally.
                val (match, predicted, isEnabled) = data
                // The onFocus and onProductClick callbacks do nothing, so the card only renders
                // here.
                GameCardComponent(
                    match,
                    predicted,
                    isEnabled,
                    onFocus = {},
                    onProductClick = { _, _ -> },
                )
            }
        }
    }

    internal val `lambda$376119141`: @Composable ((String) -> Unit) -> Unit = {
        ShowcaseGroup("Game Card (Match prediction)", `lambda$1297815531`)
    }
}
