/*
 * Teaser holder wrapping a ComposeView and its tracking, using the view's root view as the item
 * view.
 */
package com.bradara.android.core.ui.card

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking

@Deprecated("The team form has removed.")
class FormGuideCardViewHolder(val composeView: ComposeView, val tracking: SelritiaPostsTracking) :
    FeedItemTeaserCardViewHolder(composeView.rootView) {

    init {
        // Disposes the composition once the view tree's lifecycle is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    companion object
}
