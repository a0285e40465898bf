/*
 * Holds the InjuriesViewBinding and passes its root view to FeedItemTeaserCardViewHolder.
 */
package com.bradara.android.core.ui.view

import com.bradara.android.core.databinding.InjuriesViewBinding
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder

class InjuriesViewHolder internal constructor(val binding: InjuriesViewBinding) : FeedItemTeaserCardViewHolder(binding.root) {
    companion object
}
