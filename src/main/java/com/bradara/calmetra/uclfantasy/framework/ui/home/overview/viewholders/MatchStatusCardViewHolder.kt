/*
 * Binds the matchday status card. load fills in the round title, the total points and a
 * RecyclerView of score rows, and wires two buttons to the listener. The rows come from a
 * SimpleListAdapter that is built once and attached in init, and each load submits that card's
 * scoreData to it. The last bound card is kept in data so that onCardImpression, from
 * CardImpressionTrackable, can report an impression whose constant depends on isEot.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardTrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardTrackConstant.CARD_POINTS
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardTrackConstant.CARD_POINTS_SEASON
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardVariant
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card.MDStatusCard
import com.bradara.calmetra.uclfantasy.business.domain.overview.ScoreData
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvMdStatusBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvMdStatusScoreItemBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.CardImpressionTrackable

class MatchStatusCardViewHolder(
    private val binding: UclfantasyLayoutOvMdStatusBinding,
    private val trackCardImpressionCallback: (CardTrackConstant, String, Int?) -> Unit
) : BaseCardsViewHolder<Card>(binding.root), CardImpressionTrackable {

    /**
     * Null until the first load; while it is null, onCardImpression reports nothing.
     */
    private var data: MDStatusCard? = null
    /**
     * Built lazily on first access, which happens in the init block, and then reused for every
     * card this holder binds.
     */
    private val scoreDataAdapter: SimpleListAdapter<UclfantasyLayoutOvMdStatusScoreItemBinding, ScoreData> by lazy {
        createScoreDataAdapter()
    }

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

        private fun createScoreDataAdapter(): SimpleListAdapter<UclfantasyLayoutOvMdStatusScoreItemBinding, ScoreData> {
            return SimpleListAdapter(
                UclfantasyLayoutOvMdStatusScoreItemBinding::inflate,
                ScoreDataComparator,
                ::bindScoreRow
            )
        }

        /**
         * position is unused; each row shows only the label and the points text.
         */
        private fun bindScoreRow(
            position: Int,
            rowBinding: UclfantasyLayoutOvMdStatusScoreItemBinding,
            data: ScoreData
        ) {
            rowBinding.tvMd.text = data.label
            rowBinding.tvPoints.text = data.ptsWithPtsLabel
        }
    }

    init {
        binding.rvMdPoints.adapter = scoreDataAdapter
    }

    private fun trackCardImpression(data: MDStatusCard) {
        // End-of-tournament cards are tracked as CARD_POINTS_SEASON and all others as CARD_POINTS.
        // Both use the VIEW_POINTS variant and the holder's adapter position at the time of the
        // call.
        if(data.isEot) {
            trackCardImpressionCallback(
                CARD_POINTS_SEASON,
                CardVariant.VIEW_POINTS.value,
                bindingAdapterPosition
            )
        } else {
            trackCardImpressionCallback(
                CARD_POINTS,
                CardVariant.VIEW_POINTS.value,
                bindingAdapterPosition
            )
        }
    }

    override fun onCardImpression() {
        data?.let {
            trackCardImpression(it)
        }
    }

    override fun load(data: Card) {
        data as MDStatusCard
        // Stored after the cast has checked the type, for later impression tracking.
        this.data = data
        with(binding) {
            tvRoundLabel.text = data.title
            tvMdScore.text = data.totPoints
            tvLabelScoreSoFar.text = data.totPointsSupportingText
            btnViewPts.text = data.store.getTranslation("viewPointLabel")
            // Reattaches the lazily built adapter if the RecyclerView has none at bind time.
            if (rvMdPoints.adapter == null) {
                rvMdPoints.adapter = scoreDataAdapter
            }
            // The same adapter instance receives each card's list, which replaces the rows of any
            // card this holder bound before.
            scoreDataAdapter.submitList(data.scoreData)
            // Both buttons show only when at least one row has points. With an empty scoreData,
            // any returns false and both buttons are hidden.
            btnViewPts.isVisible = data.scoreData.any { it.pts != null }
            btnViewPts.setOnClickListener {
                // bindingAdapterPosition is read when the button is tapped, so the position
                // reported is the one at click time, not at bind time. The source tag "MDStatus"
                // is fixed.
                listener?.onViewPoints(
                    data.ptFixtureMDId,
                    "MDStatus",
                    bindingAdapterPosition,
                    data.isEot
                )
            }
            btnViewPointSummary.text = data.store.getTranslation("view_points_summary_CTA")
            btnViewPointSummary.isVisible = data.scoreData.any { it.pts != null }
            btnViewPointSummary.setOnClickListener {
                this@MatchStatusCardViewHolder.listener?.onViewPointSummary()
            }
        }
    }
}
