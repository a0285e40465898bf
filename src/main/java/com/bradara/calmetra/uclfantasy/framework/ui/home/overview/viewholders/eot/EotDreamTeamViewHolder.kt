/*
 * Binds a dream-team overview card, whose only content is an image loaded from the card's URL.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.eot

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvEotDreamTeamBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

/**
 * [BaseCardsViewHolder] for [Card.EotDreamTeam]
 */
internal class EotDreamTeamViewHolder(private val binding: UclfantasyLayoutOvEotDreamTeamBinding) :
    BaseCardsViewHolder<Card>(binding.root) {

    override fun load(data: Card) {
        // Throws ClassCastException if the adapter routes any other Card subtype here.
        data as Card.EotDreamTeam
        binding.ivDreamTeam.loadImage(data.url)
    }

    companion object {

        /**
         * creates [UclfantasyLayoutOvEotDreamTeamBinding] to use with [EotDreamTeamViewHolder] constructor
         */
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): UclfantasyLayoutOvEotDreamTeamBinding {
            // attachToRoot is false because RecyclerView adds the item view to its parent itself.
            return UclfantasyLayoutOvEotDreamTeamBinding.inflate(layoutInflater, parent, false)
        }
    }
}
