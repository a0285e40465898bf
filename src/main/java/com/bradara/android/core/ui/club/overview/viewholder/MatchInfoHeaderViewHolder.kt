/*
 * Keeps a match info header binding and a click listener taking any value, and hands the binding's
 * root view to the teaser card base holder.
 */
package com.bradara.android.core.ui.club.overview.viewholder

import com.bradara.android.core.databinding.MatchInfoHeaderBinding
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder

class MatchInfoHeaderViewHolder(
    val binding: MatchInfoHeaderBinding, val clickListener: (Any?) -> Unit,
) : FeedItemTeaserCardViewHolder(binding.root)
