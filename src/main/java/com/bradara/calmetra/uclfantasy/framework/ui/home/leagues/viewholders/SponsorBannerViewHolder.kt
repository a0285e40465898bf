/*
 * Binds a sponsor banner row in the leagues list. It shows the sponsor's intro text and loads its
 * logo image. A tap on the logo forwards the sponsor's hyperLink to the holder's listener. If the
 * item carries no sponsor, the views are left as they were.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNonStickySponsorBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.LeagueBaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.ClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.LeagueUiItem

class SponsorBannerViewHolder(private val binding: UclfantasyItemNonStickySponsorBinding) :
    LeagueBaseViewHolder<LeagueUiItem, ClickListener>(binding.root) {
    override fun load(data: LeagueUiItem) {
        // The cast throws if the adapter routes any other LeagueUiItem subtype here.
        val itemData = data as LeagueUiItem.SponsorBanner
        val sponsor = itemData.sponsor
        sponsor?.let {
            binding.tvLabelPresentedBy.text = it.introText
            binding.ivPlayStationLogo.loadImage(it.imageUrl)
            // The click parameter is named so that `it` still refers to the sponsor inside the
            // lambda.
            binding.ivPlayStationLogo.setOnClickListener { tooltipView ->
                sponsorClickAction(this, it, tooltipView)
            }
        }

    }

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyItemNonStickySponsorBinding {
            return UclfantasyItemNonStickySponsorBinding.inflate(layoutInflater, parent, false)
        }
    }
}

private fun sponsorClickAction(holder: SponsorBannerViewHolder, sponsor: Sponsor, view: View) {

    // Only the link is passed on; a null listener drops the click.
    holder.listener?.onSponsorClick(sponsor.hyperLink)

}
