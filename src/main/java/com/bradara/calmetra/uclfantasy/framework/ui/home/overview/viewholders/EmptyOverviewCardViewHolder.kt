/*
 * Placeholder holder for overview cards: it wraps a ready binding and shows its root unchanged,
 * because load ignores whatever Card it receives.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemRowEmptyLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

/**
 * Empty overview viewholder that binds no data.
 */
class EmptyOverviewCardViewHolder(binding: UclfantasyItemRowEmptyLayoutBinding) :
    BaseCardsViewHolder<Card>(binding.root) {


    override fun load(data: Card) {
        /* Intentionally blank */
    }
}
