/*
 * Moves a ViewPager2 of fixture pages to a starting tab, then scrolls that page's match list to
 * its first match whose isLive is 0 or 1. After attachViewPager, adapter range changes and
 * insertions run selectTab. The first run, while the default tab is not yet marked navigated, sets
 * the page, records it and schedules the inner scroll. Later runs restore the stored user
 * position. Tab state lives with the caller and is read and written only through the constructor's
 * lambdas, and clear detaches everything.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.FixtureUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel.MatchDateItem
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel.MatchItem
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel.SubstitutionWindowItem
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel.TransferWindowItem
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.viewholders.PopupFixturesViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.matches.viewholder.FixturesViewHolder

/**
 * A helper class that handles the default tab scrolling for matches screen.
 */
class MatchesDefaultScrollHelper(
    private val getMatchUiItemList: () -> List<FixtureUiModel>,
    private val getDefaultTabPosition: () -> Int,
    private val isDefaultTabPositionNavigated: () -> Boolean,
    private val setIsDefaultTabPositionNavigated: (Boolean) -> Unit,
    private val setUserSelectedTabPosition: (Int) -> Unit,
    private val getUserSelectedTabPosition: () -> Int,
    private val defaultTabInitialScrollYCallback: (Int) -> Unit,
    private val machViewType: MatchViewType = MatchViewType.FULL_SCREEN,
) : RecyclerView.AdapterDataObserver() {

    /**
     * A enum class to identify if the view type of matches is FullScreen or Popup
     */
    enum class MatchViewType {
        FULL_SCREEN,
        POPUP
    }

    companion object {
        private const val TAG = "MatchesDefaultScrollHelper"
    }

    /**
     * Set by attachViewPager and nulled by clear. Each method that needs the pager returns early
     * while it is null.
     */
    private var mViewPager: ViewPager2? = null
    /**
     * Becomes true after the first selectTab. Until then, page changes are not stored as the
     * user's choice and the same-page guard in selectTab is off.
     */
    private var mIsInitialTabSelected = false

    /**
     * Sums the heights of the items before a start index and adds 10 converted with getPx. It
     * returns 0 when no MatchItem has isLive 0 or 1, or when the index leaves the list.
     */
    private fun getScrollYForLiveOrUpcomingMatches(fixtureUiModel: FixtureUiModel, matchViewType: MatchViewType): Int {
        val items = fixtureUiModel.itemUiModel
        val currentMatchItem = items.firstOrNull { items ->
            items is MatchItem && items.match?.isLive?.let { isLive ->
                isLive == 0 || isLive == 1
            } == true
        } ?: return 0

        val listIndex = items.indexOf(currentMatchItem)

        // A match at index 0 has no previous item, so the result is just the extra 10.
        val prevItem = items.getOrNull(listIndex - 1)

        // Steps back over the row above the match. That is one item for a window item, or for a
        // date header when isLive is 1. When isLive is 0 it is two items. Example: [date, match
        // isLive 2, date, match isLive 0] gives listIndex 3 and itemIndex 1, so the sum is the
        // first date's height.
        val currentMatchDivIndex = when(prevItem) {
            is MatchDateItem -> if ((currentMatchItem as? MatchItem)?.match?.isLive == 1) 1 else 2
            is TransferWindowItem, is SubstitutionWindowItem -> 1
            else -> 0
        }

        val itemIndex = listIndex - currentMatchDivIndex

        // A match at index 1 under a date with isLive 0 gives -1, so there is no scroll.
        if (itemIndex < 0 || itemIndex >= items.size) return 0

        val scrollY = items.take(itemIndex)
            .sumOf { item -> getHeightForMatchViewType(item, matchViewType)
        }

        return scrollY + 10.getPx()
    }

    /**
     * Uses fixed heights per item type instead of measured rows, so the offset is only as exact as
     * these numbers. Popup rows have their own set.
     */
    private fun getHeightForMatchViewType(fixtureItemUiModel: MatchItemUiModel, matchViewType: MatchViewType): Int {
        if(matchViewType == MatchViewType.FULL_SCREEN){
            return when(fixtureItemUiModel){
                is MatchItem -> { 128.getPx()}
                is TransferWindowItem, is SubstitutionWindowItem -> { 90.getPx()}
                is MatchDateItem -> { 38.getPx()}
            }
        } else {
            return when(fixtureItemUiModel){
                is MatchItem -> { 60.getPx()}
                is TransferWindowItem, is SubstitutionWindowItem -> { 92.getPx()}
                is MatchDateItem -> { 25.getPx()}
            }
        }
    }


    /**
     * Stores each later page change as the user's choice. Pages set before the first selectTab are
     * ignored.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (mIsInitialTabSelected) {
                setUserSelectedTabPosition(position)
            }
        }
    }

    /**
     * Only an item count of exactly 0 skips selection. With no adapter the count is null and
     * selection still runs.
     */
    private fun onDataChangedInAdapter() {
        val viewPager = mViewPager ?: return
        val adapterItemCount = viewPager.adapter?.itemCount
        if (adapterItemCount != 0) selectTab(getDefaultTabPosition())
    }

    private fun scrollToCurrentUpComingOrLiveMatch(
        selectedViewPagerPosition: Int,
        list: List<FixtureUiModel>
    ) {
        val viewPager = mViewPager ?: return
        try {
            // ViewPager2 holds its pages in a RecyclerView at child 0. The page's view holder is
            // looked up inside a post, after the page set by setCurrentItem has been laid out.
            val pagerView = viewPager.getChildAt(0) as? RecyclerView
            viewPager.post {
                when (machViewType) {
                    MatchViewType.FULL_SCREEN -> {
                        val fixturesViewHolder = pagerView?.findViewHolderForAdapterPosition(selectedViewPagerPosition)
                            as? FixturesViewHolder
                        val fixtureUiModel = list.getOrNull(selectedViewPagerPosition)
                        if (fixtureUiModel != null) {
                            val scrollY = getScrollYForLiveOrUpcomingMatches(
                                fixtureUiModel, MatchViewType.FULL_SCREEN
                            )
                            // If the view holder or its list is missing, nothing scrolls and the
                            // callback is not called.
                            fixturesViewHolder?.binding?.rvMatches?.let {
                                it.scrollToPosition(0)
                                // Wait for the list to settle at the top before scrolling down
                                it.postDelayed({
                                    it.smoothScrollBy(0, scrollY)
                                    defaultTabInitialScrollYCallback(scrollY)
                                }, 450)
                            }
                        }
                    }
                    // Same steps as full screen, using the popup view holder, its list and the
                    // popup heights.
                    MatchViewType.POPUP -> {
                        val fixturesViewHolder = pagerView?.findViewHolderForAdapterPosition(selectedViewPagerPosition)
                            as? PopupFixturesViewHolder
                        val fixtureUiModel = list.getOrNull(selectedViewPagerPosition)
                        if (fixtureUiModel != null) {
                            val scrollY = getScrollYForLiveOrUpcomingMatches(
                                fixtureUiModel, MatchViewType.POPUP
                            )
                            fixturesViewHolder?.binding?.rvMatchesPopup?.let {
                                it.scrollToPosition(0)
                                // Wait for the list to settle at the top before scrolling down
                                it.postDelayed({
                                    it.smoothScrollBy(0, scrollY)
                                    defaultTabInitialScrollYCallback(scrollY)
                                }, 450)
                            }
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            // Only errors thrown before the post reach this catch. They are logged, not rethrown.
            Logger.i("scrollToCurrentUpComingOrLiveMatch: $exception")
        }
    }

    /**
     * Picks defaultTabPosition - 1 the first time and the stored user position after that. Only
     * the first time marks the default as navigated, records the position and schedules the inner
     * scroll.
     */
    private fun selectTab(defaultTabPosition: Int) {
        val viewPager = mViewPager ?: return

        val isDefTabSelected = isDefaultTabPositionNavigated()

        val matchesPosition = when {
            // Default tab not navigated yet: use the position before the default one
            !isDefTabSelected -> defaultTabPosition - 1
            // This case will be reached where default tab is already navigated
            else -> getUserSelectedTabPosition()
        }

        // Once the first selection is done, data updates that leave the pager on the wanted page
        // do nothing.
        if (mIsInitialTabSelected && matchesPosition == viewPager.currentItem) return

        if (!isDefaultTabPositionNavigated()) {
            // For this case, default tab is not seen initially so we are selecting default tab now
            setIsDefaultTabPositionNavigated(true)
            setUserSelectedTabPosition(matchesPosition)
            viewPager.setCurrentItem(matchesPosition, false)
            // Posted so the pager settles on the new page first. The scroll method posts again and
            // then waits 450 ms.
            viewPager.post {
                scrollToCurrentUpComingOrLiveMatch(
                    matchesPosition,
                    getMatchUiItemList()
                )
            }
        } else {
            viewPager.setCurrentItem(matchesPosition, false)
        }

        mIsInitialTabSelected = true
    }

    /**
     * The adapter must already be set on the pager. Otherwise no data observer is registered and
     * data changes never run selectTab.
     */
    fun attachViewPager(viewPager: ViewPager2) {
        this.mViewPager = viewPager
        viewPager.adapter?.registerAdapterDataObserver(this)
        viewPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * Resetting the flag makes a later attach treat its first selection as initial again. The
     * caller's navigated flag still decides which branch runs.
     */
    fun clear() {
        mIsInitialTabSelected = false
        mViewPager?.also {
            it.adapter?.unregisterAdapterDataObserver(this)
            it.unregisterOnPageChangeCallback(onPageChangeCallback)
            mViewPager = null
        }
    }

    /*** Overridden methods ***/
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        onDataChangedInAdapter()
    }

    override fun onItemRangeInserted(positionStart: Int, rangeCount: Int) {
        onDataChangedInAdapter()
    }
}
