/*
 * Binds a season score card by copying the team name, the points and rank values, and two further
 * text fields from a Card.EotSeasonScoreCard into five text views, with no click handling.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.eot

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutEotSeasonScoreCardBinding
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

/**
 * [BaseCardsViewHolder] for [Card.EotSeasonScoreCard]
 */
internal class EotSeasonScoreCardViewHolder(
    private val binding: UclfantasyLayoutEotSeasonScoreCardBinding
) : BaseCardsViewHolder<Card>(binding.root) {

    override fun load(data: Card) {
        // Any other Card subtype passed here fails this cast with ClassCastException.
        data as Card.EotSeasonScoreCard
        binding.txtTitle.setText(data.teamName)
        binding.tvTotalPoints.setText(data.trPoints)
        binding.tvGlobalRankData.setText(data.trRank)
        binding.tvTotalPts.setText(data.tvTotalPts)
        binding.tvGlobalRank.setText(data.tvGlobalRank)
    }

    companion object {

        /**
         * creates [UclfantasyLayoutEotSeasonScoreCardBinding] to use with [EotSeasonScoreCardViewHolder] constructor
         */
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): UclfantasyLayoutEotSeasonScoreCardBinding {
            // Inflated without attaching, leaving RecyclerView to add the view to its parent.
            return UclfantasyLayoutEotSeasonScoreCardBinding.inflate(layoutInflater, parent, false)
        }
    }
}
