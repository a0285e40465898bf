/*
 * Binds one page of fixtures into a nested list that shares a view pool, and keeps that page's
 * vertical scroll offset in the shared MatchPageState, keyed by adapter position. load reuses or
 * creates the list adapter and submits the items. It then either scrolls back once to the saved
 * offset or just starts listening. Scroll deltas are added to the saved offset only while this
 * page is the visible one and the list has been touched. onDetach drops the adapter and listeners
 * and marks the offset restorable for the next bind.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchesVp2LayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.FixtureUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.adapter.PopupFixtureMatchesAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchPageState

class PopupFixturesViewHolder(
    val binding: UclfantasyItemPopupMatchesVp2LayoutBinding,
    private val store: Store,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val clickCallback: (type: Int, data: Match) -> Unit,
    private val currentVisiblePosition: () -> Int,
    private val pageState: MatchPageState,
    ) : BaseViewHolder<FixtureUiModel>(binding.root) {
    private var adapter: PopupFixtureMatchesAdapter? = null
    /**
     * Set true on the first touch and reset only in onDetach, so scrolls before any touch, such as
     * the restore jump, are not added to the saved offset.
     */
    private var isUserScroll = false

    override fun load(data: FixtureUiModel) {
        binding.rvMatchesPopup.setRecycledViewPool(recycledViewPool)
        // Clearing first keeps a rebound holder from stacking one listener per bind.
        binding.rvMatchesPopup.clearOnScrollListeners()
        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (currentVisiblePosition() == bindingAdapterPosition && isUserScroll) {
                    val currentY = pageState.getTabScrollYForIndex(bindingAdapterPosition).peekContent()
                    // The offset accumulates deltas, e.g. saved 120 plus dy 30 stores 150.
                    val scrollY = currentY.toInt() + dy
                    pageState.setSelectedTabScrollY(bindingAdapterPosition, scrollY)
                }
            }
        }

        when (binding.rvMatchesPopup.adapter) {
            null -> {
                adapter = PopupFixtureMatchesAdapter(store = store, clickCallback)
                binding.rvMatchesPopup.adapter = adapter
            }

            else -> {
                // The cast assumes only PopupFixtureMatchesAdapter is ever set on this list.
                adapter = binding.rvMatchesPopup.adapter as PopupFixtureMatchesAdapter
            }
        }

        // Once the list is laid out, restore the saved scroll offset (only once) before tracking scrolls again
        adapter?.submitList(data.itemUiModel) {
            if (pageState.getTabScrollYForIndexCanBeRestored(bindingAdapterPosition)) {
                pageState.getTabScrollYForIndex(bindingAdapterPosition).getContentIfNotHandled()?.let { scrollY ->
                    pageState.setTabScrollYForIndexCanBeRestored(bindingAdapterPosition, false)
                    // The listener is off during scrollBy so the jump to the saved offset is not
                    // added on top of it.
                    binding.rvMatchesPopup.clearOnScrollListeners()
                    binding.rvMatchesPopup.scrollBy(0, scrollY)
                    binding.rvMatchesPopup.addOnScrollListener(onScrollListener)

                } ?: run {
                    binding.rvMatchesPopup.addOnScrollListener(onScrollListener)
                }
            } else {
                binding.rvMatchesPopup.addOnScrollListener(onScrollListener)
            }
        }

        binding.rvMatchesPopup.setOnTouchListener { _, _ ->
            isUserScroll = true
            // Returning false leaves the touch to the list, so it still scrolls.
            false
        }
    }

    fun onDetach() {
        isUserScroll = false
        binding.rvMatchesPopup.adapter = null
        binding.rvMatchesPopup.clearOnScrollListeners()
        // Writes the peeked offset back through setSelectedTabScrollY, then flags it restorable so
        // the next load scrolls back to it.
        val getTabScrollY = pageState.getTabScrollYForIndex(bindingAdapterPosition).peekContent().toInt()
        pageState.setSelectedTabScrollY(bindingAdapterPosition, getTabScrollY)
        pageState.setTabScrollYForIndexCanBeRestored(bindingAdapterPosition, true)
    }
}
