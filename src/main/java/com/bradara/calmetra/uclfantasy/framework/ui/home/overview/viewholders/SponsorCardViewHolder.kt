package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNonStickySponsorBinding
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

class SponsorCardViewHolder(
    private val binding: UclfantasyItemNonStickySponsorBinding,
    private val track: Track,
    private val screenParams: Bundle
) : BaseCardsViewHolder<Card>(binding.root) {
    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyItemNonStickySponsorBinding {
            val binding = UclfantasyItemNonStickySponsorBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            return binding
        }
    }

    override fun load(data: Card) {
        // Cards of other types return without binding, so the views keep whatever they showed
        // before.
        if (!(data is Card.SponsorBannerCard)) return
        val sponsor = data.sponsor ?: return
        // A null listener drops the sponsor link click.
        binding.bindSponsor(sponsor, track, screenParams) { link -> listener?.onSponsorClick(link) }
    }
}
