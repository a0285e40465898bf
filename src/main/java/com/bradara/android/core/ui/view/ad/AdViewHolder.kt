/*
 * View holder for ad banner rows that adds only a viewType constant to the teaser card holder.
 */
package com.bradara.android.core.ui.view.ad

import android.view.View
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder

class AdViewHolder(view: View) : FeedItemTeaserCardViewHolder(view) {
    companion object {
        const val viewType = 0
    }
}
