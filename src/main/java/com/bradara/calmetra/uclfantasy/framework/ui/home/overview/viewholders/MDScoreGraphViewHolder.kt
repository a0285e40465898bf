/*
 * Binds a matchday points chart card. load sets the translated labels and the breakdown button,
 * then hosts a Compose chart in the card's ComposeView once the card width is known. The chart
 * reads its scroll position through getScrollState and writes it through updateScrollState. Both
 * keep that position in the shared OverviewPageState rather than in the holder, so it outlives
 * recycling of this holder. onRecycled disposes the composition that setUpComposeLineChart
 * creates.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvMdScoreGraphBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.toDp
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.MdByMdChartScrollState
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewPageState
import com.bradara.calmetra.uclfantasy.framework.view.compose.HistoricalCardComponent

class MDScoreGraphViewHolder(
    private val binding: UclfantasyLayoutOvMdScoreGraphBinding,
    private val pageState: OverviewPageState
) : BaseCardsViewHolder<Card>(binding.root) {

    /** The card's width in dp, measured once the card is first laid out; 0 until then. */
    private var cardWidthInDp = 0

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvMdScoreGraphBinding {
           return UclfantasyLayoutOvMdScoreGraphBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    }

    override fun load(data: Card) {
        // The cast throws ClassCastException for any other Card subtype, so only MDScoreGraph
        // cards may be routed to this holder.
        data as Card.MDScoreGraph
        // Each lambda passed to getTranslation supplies English default text for its key.
        binding.tvTitle.text = data.store.getTranslation("pointPerMatch") { "Points per matchday" }
        binding.labelYou.text = data.store.getTranslation("youNew") { "You" }
        binding.labelAverage.text =
            data.store.getTranslation("ps_avgAllPlayers") { "Avg. all players" }
        binding.btnViewBreakdown.text = data.store.getTranslation("md_score_view_breakdown") { "View breakdown" }
        binding.btnViewBreakdown.setOnClickListener {
            this.listener?.onViewPointSummary()
        }
        // Card width not known yet: wait for layout before building the chart
        if (cardWidthInDp == 0) {
            // The posted block runs after the pending layout pass, when root.width has been
            // measured. The width is then kept in the field, so later binds of this holder build
            // the chart at once.
            binding.root.post {
                cardWidthInDp = binding.root.width.toDp
                setUpComposeLineChart(data)
            }
            // Returning here keeps the chart from being built now with a zero width; the posted
            // block builds it instead.
            return
        }
        setUpComposeLineChart(data)
    }

    private fun updateScrollState(index: Int, offset: Int) {
        Logger.i("Index:$index; Offset:$offset")
        // isScrolled is always set to true here, so a state read back by getScrollState records
        // that the chart was scrolled.
        pageState.mdByMdChartScrollState = MdByMdChartScrollState(index, offset, true)
    }

    @Composable
    private fun composeLineChart(card: Card.MDScoreGraph) {
        // Passes the measured width, both stat series and the two function references through
        // which the component saves and restores its scroll position.
        HistoricalCardComponent(
            Modifier,
            cardWidthInDp,
            card.statsItems,
            card.avgStatsItems,
            ::updateScrollState,
            ::getScrollState
        )
    }

    // Saved chart position: start index, scroll offset and whether it was scrolled
    private fun getScrollState(): Triple<Int,Int,Boolean> {
        return Triple(
            pageState.mdByMdChartScrollState.index,
            pageState.mdByMdChartScrollState.offset,
            pageState.mdByMdChartScrollState.isScrolled
        )
    }

    private fun setUpComposeLineChart(data: Card.MDScoreGraph) {
        // With no stats items, the content is set to empty for this bind.
        if (data.statsItems.isNotEmpty()) {
            binding.composeView.setContent {
                composeLineChart(data)
            }
        } else {
            binding.composeView.setContent {}
        }
    }

    override fun onRecycled() {
        super.onRecycled()
        // Releases the composition so a recycled holder stops composing its previous card's chart;
        // the next load sets fresh content.
        binding.composeView.disposeComposition()
    }
}
