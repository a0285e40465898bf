package com.bradara.calmetra.weurofantasy.framework.view

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.android.material.tabs.TabLayout

/**
 * Keeps a [TabLayout] in step with a list paged by [snapHelper], as TabLayoutMediator does for a
 * ViewPager2: one tab per item of the list's adapter, a selected tab scrolls the list to its item,
 * and the item the list snaps to selects its tab. [attach] after the adapter is set; [detach]
 * removes every listener again.
 */
class RecyclerViewTabMediator(
    private val tabLayout: TabLayout,
    private val recyclerView: RecyclerView,
    private val snapHelper: SnapHelper,
) {
    private var adapter: RecyclerView.Adapter<*>? = null

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = populateTabs()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = populateTabs()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = populateTabs()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = populateTabs()
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (snappedPosition() != tab.position) recyclerView.smoothScrollToPosition(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val position = snappedPosition()
            if (position != RecyclerView.NO_POSITION && position != tabLayout.selectedTabPosition) {
                tabLayout.getTabAt(position)?.select()
            }
        }
    }

    fun attach() {
        detach()
        adapter = recyclerView.adapter?.also { it.registerAdapterDataObserver(dataObserver) }
        tabLayout.addOnTabSelectedListener(tabListener)
        recyclerView.addOnScrollListener(scrollListener)
        populateTabs()
    }

    fun detach() {
        adapter?.unregisterAdapterDataObserver(dataObserver)
        adapter = null
        tabLayout.removeOnTabSelectedListener(tabListener)
        recyclerView.removeOnScrollListener(scrollListener)
    }

    private fun snappedPosition(): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val view = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(view)
    }

    private fun populateTabs() {
        val count = adapter?.itemCount ?: 0
        while (tabLayout.tabCount > count) tabLayout.removeTabAt(tabLayout.tabCount - 1)
        while (tabLayout.tabCount < count) tabLayout.addTab(tabLayout.newTab(), false)
    }
}
