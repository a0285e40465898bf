/*
 * Shows a horizontally paged, snapping carousel of season stat cards inside an overview list row,
 * and keeps the user's page across rebinds. load casts the incoming card and hands it to
 * bindSeasonStatsCardAdapter. That method hides or shows the section, builds a
 * SeasonStatCardAdapter only when needed, submits the stats and starts restoreScrollState. The
 * restore coroutine scrolls back to the position held in the shared OverviewPageState.
 * pageChangeListener writes the current card and position into that same state as pages change.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.home.overview.viewholders.season_stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvStatsCarouselBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.post
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewPageState
import com.bradara.calmetra.weurofantasy.framework.ui.home.overview.viewholders.season_stats.adapter.SeasonStatCardAdapter
import com.bradara.calmetra.uclfantasy.framework.view.OnPageChangeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class StatsCarouselViewHolder(
    private val binding: WeurofantasyLayoutOvStatsCarouselBinding,
    private val store: Store,
    private val pageState: OverviewPageState,
    private val statsItemsRecycledViewPool: RecyclerView.RecycledViewPool,
    private val track: Track,
    private val screenParams:Bundle
) :
    BaseCardsViewHolder<Card>(binding.root) {

    /**
     * Last bound card; pageChangeListener reads it to turn a page position into a stat entry, so
     * load sets it before binding the adapter.
     */
    private var data: Card.StatsCarouselCard? = null

    /**
     * Match day the current adapter was built for; an adapter built for match day 3 is reused for
     * another card with 3 but replaced for a card with 4.
     */
    private var adapterMatchDay: Int? = null

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): WeurofantasyLayoutOvStatsCarouselBinding {
            return WeurofantasyLayoutOvStatsCarouselBinding.inflate(layoutInflater, parent, false)
        }
    }

    /**
     * Exposes a smooth scroll that uses the snap helper's own scroller, so the scroll ends snapped
     * to the target page; if createScroller returns null no target is set.
     */
    private val pagerSnapHelper = object : PagerSnapHelper() {
        fun smoothScrollToPosition(layoutManager: RecyclerView.LayoutManager, targetPosition: Int) {
            val scroller = createScroller(layoutManager)
            scroller?.targetPosition = targetPosition
            layoutManager.startSmoothScroll(scroller)
        }
    }

    private val rvLayoutManager: LinearLayoutManager
    /**
     * Main.immediate runs restores on the main thread without an extra dispatch when already
     * there.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main.immediate)

    private val pageChangeListener = object : OnPageChangeListener(pagerSnapHelper) {
        override fun onPageChange(rv: RecyclerView, position: Int) {
            // getOrNull stores null instead of throwing when the position is past the list, e.g.
            // position 5 with 3 stats; no bound card also gives null.
            pageState.currentStatsCard=data?.let { cardData ->
                cardData.seasonStats?.getOrNull(position)
            }
            pageState.currentStatsCardPosition = position
        }
    }

    init {
        rvLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvLayoutManager.apply {
            isItemPrefetchEnabled = true
            // One inner item is laid out ahead when the outer list prefetches this row.
            initialPrefetchItemCount = 1
        }
        binding.rvSeasonStatsCards.layoutManager = rvLayoutManager
        pagerSnapHelper.attachToRecyclerView(binding.rvSeasonStatsCards)
        binding.txtStatsTitle.text =
            store.getTranslation("stats") { "Stats" }
    }

    override fun load(cardData: Card) {
        // Any other Card subtype makes this cast throw ClassCastException.
        cardData as Card.StatsCarouselCard
        this.data = cardData
        bindSeasonStatsCardAdapter(cardData)
    }

    private fun bindSeasonStatsCardAdapter(
        card: Card.StatsCarouselCard
    ) {
        // An empty list only hides the section; the adapter setup and scroll restore below still
        // run.
        if (card.seasonStats.isEmpty()) {
            binding.llRootStats.hide()
        } else {
            binding.llRootStats.show()
        }
        val pagerAdapter =
            if (binding.rvSeasonStatsCards.adapter == null || adapterMatchDay != card.matchDay) {
                SeasonStatCardAdapter(
                    store,
                    card.matchDay,
                    statsItemsRecycledViewPool,
                    track,screenParams
                ).apply {
                    binding.rvSeasonStatsCards.adapter = this
                    adapterMatchDay = card.matchDay
                }
            } else {
                Logger.i("Reusing adapter")
                binding.rvSeasonStatsCards.adapter as SeasonStatCardAdapter
            }
        // Set on every bind, so a reused adapter also gets the current listener.
        pagerAdapter.listener = listener
        // An empty list is not submitted, so a reused adapter keeps its previous items.
        if (card.seasonStats.isNotEmpty()) {
            pagerAdapter.submitList(card.seasonStats)
        }
        restoreScrollState()
    }

    private fun restoreScrollState() {
        // Each bind launches a new restore; earlier ones are cancelled only by onRecycled.
        coroutineScope.launch {
            binding.rvSeasonStatsCards.h0(pageChangeListener)
            // wait for the next layout pass before restoring the position
            binding.rvSeasonStatsCards.post()
            Logger.i("pageState.currentStatsCardPosition:${pageState.currentStatsCardPosition}")
            // The stored position is applied first, then one more frame passes before the smooth
            // snap to the same position.
            binding.rvSeasonStatsCards.m0(pageState.currentStatsCardPosition)
            binding.rvSeasonStatsCards.post()
            // A null layout manager skips the smooth snap.
            binding.rvSeasonStatsCards.layoutManager?.let {
                pagerSnapHelper.smoothScrollToPosition(
                    it,
                    pageState.currentStatsCardPosition
                )
            }
            binding.rvSeasonStatsCards.apply {
                j(pageChangeListener)
            }
        }
    }


    override fun onRecycled() {
        // Cancelling the scope's running coroutines stops a pending scroll restore from touching the
        // RecyclerView after this holder has been recycled, while the scope stays usable for rebinding.
        coroutineScope.coroutineContext.cancelChildren()
        binding.rvSeasonStatsCards.apply {
            h0(pageChangeListener)
        }
    }

}
