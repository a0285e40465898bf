/*
 * Renders the season score card: the title, the total points and their supporting text, a nested
 * list of per-row scores, and a points button. load casts the card and then runs three binders in
 * a fixed order. The nested adapter is created once and read back from rvMdPoints on later binds,
 * so rebinding only submits a new list. The button's click calls the inherited listener, using the
 * first score row.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.overview.ScoreData
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvMdStatusBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvMdStatusScoreItemBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

class SeasonPointCardViewHolder(
    private val binding: UclfantasyLayoutOvMdStatusBinding
): BaseCardsViewHolder<Card>(binding.root) {

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvMdStatusBinding {
            return UclfantasyLayoutOvMdStatusBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    }

    private fun bindCardInfo(card: Card.SeasonScoreCard) {
        binding.tvRoundLabel.text = card.title
        binding.tvMdScore.text = card.totPoints
        binding.tvLabelScoreSoFar.text = card.totPointsSupportingText
    }

    private fun bindSeasonPointsAdapter(card: Card.SeasonScoreCard) {
        // Uses the adapter already attached to rvMdPoints, which exists after recycling. Otherwise
        // it creates one, attaches it and keeps it in scoreDataAdapter.
        scoreDataAdapter = binding.rvMdPoints.adapter as SimpleListAdapter<*, ScoreData>?
            ?: SimpleListAdapter<UclfantasyLayoutOvMdStatusScoreItemBinding, ScoreData>(
                UclfantasyLayoutOvMdStatusScoreItemBinding::inflate,
                ScoreDataComparator,
                { _, rowBinding, scoreData ->
                    rowBinding.tvMd.text = scoreData.label
                    rowBinding.tvPoints.text = scoreData.ptsWithPtsLabel
                }
            )
                .also { binding.rvMdPoints.adapter = it }
        // The list is diffed with ScoreDataComparator against the previous list.
        scoreDataAdapter?.submitList(card.scoreData)
    }

    private fun bindAndHandlingButtonClicks(card: Card.SeasonScoreCard) {
        // The summary button is hidden on every bind of this card.
        binding.btnViewPointSummary.hide()
        binding.btnViewPts.text = card.viewPtsBtnText
        // The button is visible only when isEot is true.
        binding.btnViewPts.isVisible = card.isEot
        binding.btnViewPts.setOnClickListener {
            // An empty scoreData list makes the click do nothing.
            val scoreData = card.scoreData.firstOrNull() ?: return@setOnClickListener
            listener?.onViewPoints(scoreData.md, "MDStatus", bindingAdapterPosition, card.isEot, false, false)
        }
    }

    /**
     * Overwritten on every bind; it holds the adapter currently attached to rvMdPoints.
     */
    private var scoreDataAdapter: SimpleListAdapter<*, ScoreData>? = null

    override fun load(data: Card) {
        // Any other Card subtype makes this cast throw, so only SeasonScoreCard items may reach
        // this holder.
        val card = data as Card.SeasonScoreCard

        bindCardInfo(card)
        bindSeasonPointsAdapter(card)
        bindAndHandlingButtonClicks(card)
    }
}
