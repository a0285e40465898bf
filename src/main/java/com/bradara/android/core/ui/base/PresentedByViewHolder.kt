/*
 * Teaser-card view holder whose item view is a SponsorBarView, kept as a property so binding code
 * can reach the sponsor bar directly.
 */
package com.bradara.android.core.ui.base

import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.android.core.ui.view.sponsor.SponsorBarView

@StabilityInferred(parameters = 0)
class PresentedByViewHolder(val sponsorBarView: SponsorBarView) : FeedItemTeaserCardViewHolder(sponsorBarView) {

    companion object
}
