/*
 * Wraps a card view as a FeedItemTeaserCardViewHolder and adds nothing beyond an empty companion
 * object.
 */
package com.bradara.android.core.ui.standings

import android.view.View
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder

class StandingsCardViewHolder(view: View) : FeedItemTeaserCardViewHolder(view) {
    companion object
}
