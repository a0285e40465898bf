/*
 * Builds the featured-card showcase from mockCardData. The content lambda renders one titled
 * ShowcaseItem per entry, in list order, and the second lambda places that content in a
 * ShowcaseGroup.
 */
package com.bradara.calmetra.predictor.core.showcase

import androidx.compose.runtime.Composable
import com.bradara.calmetra.predictor.core.CardComponent
import com.bradara.calmetra.ui.shared.showcase.ShowcaseGroup
import com.bradara.calmetra.ui.shared.showcase.ShowcaseItem

internal object `ComposableSingletons$CardShowcaseKt` {
    internal val `lambda$330828203`: @Composable () -> Unit = {
        for ((title, card) in mockCardData) {
            ShowcaseItem(title) {
                // Each card gets true and a no-op callback, so clicks do nothing here.
                CardComponent(card, true) {}
            }
        }
    }

    internal val `lambda$-975426779`: @Composable ((String) -> Unit) -> Unit = {
        ShowcaseGroup("Featured card", `lambda$330828203`)
    }
}
