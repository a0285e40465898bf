/*
 * Shows a horizontal, page-snapping carousel of season-stat cards inside an overview list row.
 * load casts the card, keeps it, and passes it to bindSeasonStatsCardAdapter. That method reuses
 * or rebuilds the adapter by match day, submits the stats, then restores the saved page. The page
 * index lives in the shared OverviewPageState: the page-change listener writes it and every bind
 * reads it back, so the carousel reopens on the same card. Restores run as main-thread coroutines,
 * which onRecycled cancels along with detaching the listener.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.season_stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvStatsCarouselBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.post
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewPageState
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.season_stats.adapter.SeasonStatCardAdapter
import com.bradara.calmetra.uclfantasy.framework.view.OnPageChangeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class StatsCarouselViewHolder(
    private val binding: UclfantasyLayoutOvStatsCarouselBinding,
    private val store: Store,
    private val pageState: OverviewPageState,
    private val statsItemsRecycledViewPool: RecyclerView.RecycledViewPool,
    private val track: Track,
    private val screenParams: Bundle,
) : BaseCardsViewHolder<Card>(binding.root) {

    private var data: Card.StatsCarouselCard? = null

    /**
     * Match day the current adapter was built for, compared with equals. It is null before the
     * first bind, when there is no adapter yet, so the first bind always builds one.
     */
    private var adapterMatchDay: Any? = null

    companion object {
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): UclfantasyLayoutOvStatsCarouselBinding =
            UclfantasyLayoutOvStatsCarouselBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * The subclass reaches the protected createScroller so that restoreScrollState can run a
     * smooth scroll with the snap helper's own scroller.
     */
    private val pagerSnapHelper = object : PagerSnapHelper() {
        fun smoothScrollToPosition(layoutManager: RecyclerView.LayoutManager, position: Int) {
            val smoothScroller = createScroller(layoutManager)
            smoothScroller?.targetPosition = position
            layoutManager.startSmoothScroll(smoothScroller)
        }
    }

    private val pageChangeListener =
        object : OnPageChangeListener(pagerSnapHelper) {
            // getOrNull stores a null card when no data is bound or the position is past the end,
            // e.g. position 3 with three stats.
            override fun onPageChange(recyclerView: RecyclerView, position: Int) {
                pageState.currentStatsCard = data?.seasonStats?.getOrNull(position)
                pageState.currentStatsCardPosition = position
            }
        }

    private val rvLayoutManager: LinearLayoutManager =
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
            isItemPrefetchEnabled = true
            initialPrefetchItemCount = 1
        }

    /**
     * With Main.immediate, a launch made on the main thread runs at once up to its first
     * suspension. Only the children of this scope are cancelled, so it stays usable for later
     * binds.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main.immediate)

    init {
        binding.rvSeasonStatsCards.layoutManager = rvLayoutManager
        pagerSnapHelper.attachToRecyclerView(binding.rvSeasonStatsCards)
        binding.txtStatsTitle.text = store.getTranslation("overview_statsTitle") { "Stats" }
    }

    private fun bindSeasonStatsCardAdapter(card: Card.StatsCarouselCard) {
        // The adapter is reused while the matchDay stays the same, and is built again when the
        // card's matchDay differs from the one it was built for.
        val adapter: SeasonStatCardAdapter = when (binding.rvSeasonStatsCards.adapter?.takeIf { adapterMatchDay == card.matchDay }) {
            null -> SeasonStatCardAdapter(store, card.matchDay, statsItemsRecycledViewPool, track, screenParams).also {
                binding.rvSeasonStatsCards.adapter = it
                adapterMatchDay = card.matchDay
            }
            else -> {
                Logger.i("Reusing adapter")
                // The cast holds because this method only ever installs SeasonStatCardAdapter.
                binding.rvSeasonStatsCards.adapter as SeasonStatCardAdapter
            }
        }
        // This is set on every bind, including reuse, so the adapter always calls this holder's
        // current listener.
        adapter.listener = listener

        when {
            // An empty list skips submitList, so a reused adapter keeps showing its earlier items.
            card.seasonStats.isEmpty() -> Unit
            else -> adapter.submitList(card.seasonStats)
        }

        restoreScrollState()
    }

    // Waits for the list to be laid out before restoring the saved page, then re-attaches the page listener.
    private fun restoreScrollState() {
        coroutineScope.launch {
            // The listener is detached while scrolling in code so these scrolls cannot overwrite
            // the saved position. It is added again only after the scrolls below.
            binding.rvSeasonStatsCards.removeOnScrollListener(pageChangeListener)
            binding.rvSeasonStatsCards.post()
            Logger.i("pageState.currentStatsCardPosition:${pageState.currentStatsCardPosition}")
            // This jumps to the saved index without animation; the snap scroller's smooth scroll
            // to the same index follows.
            binding.rvSeasonStatsCards.scrollToPosition(pageState.currentStatsCardPosition)
            binding.rvSeasonStatsCards.post()

            binding.rvSeasonStatsCards.layoutManager?.run {
                pagerSnapHelper.smoothScrollToPosition(this, pageState.currentStatsCardPosition)
            }
            binding.rvSeasonStatsCards.addOnScrollListener(pageChangeListener)
        }
    }

    override fun onRecycled() {
        // Cancels any restore still waiting on layout so it cannot scroll a view that was rebound
        // to another card.
        coroutineScope.coroutineContext.cancelChildren()
        binding.rvSeasonStatsCards.removeOnScrollListener(pageChangeListener)
    }

    override fun load(data: Card) {
        // Any other Card type throws ClassCastException here; after this line, data is smart-cast.
        data as Card.StatsCarouselCard
        this.data = data
        bindSeasonStatsCardAdapter(data)
    }
}
