/*
 * Shows one page of fixtures as a nested match list and keeps that page's vertical scroll offset
 * in the shared MatchPageState, keyed by adapter position. load submits the matches, restores a
 * stored offset once the list is laid out, and then tracks scroll deltas the user makes. onDetach
 * marks the offset restorable for the next load at that position.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHomeMatchesVp2LayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.safePost
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.FixtureUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchPageState
import com.bradara.calmetra.uclfantasy.framework.ui.matches.OnMatchesItemClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.matches.adapter.FixtureMatchesAdapter

class FixturesViewHolder(
    val binding: UclfantasyItemHomeMatchesVp2LayoutBinding,
    private val onMatchesItemClickListener: OnMatchesItemClickListener,
    private val store: Store,
    private val pageState: MatchPageState,
    private val recyclerViewPool: RecyclerView.RecycledViewPool,
    private val currentVisiblePosition: () -> Int,
) : BaseViewHolder<FixtureUiModel>(binding.root) {

    private var adapter: FixtureMatchesAdapter? = null
    /**
     * Set by any touch on the list and cleared in onDetach. Scroll deltas are recorded only while
     * it is true.
     */
    private var isUserScroll = false

    /**
     * Clearing the adapter and listeners stops a detached page from writing offsets and makes the
     * next load build a fresh adapter.
     */
    fun onDetach() {
        isUserScroll = false
        binding.rvMatches.adapter = null
        binding.rvMatches.clearOnScrollListeners()

        // peekContent is used here, while load restores with getContentIfNotHandled. Setting the
        // restorable flag lets that restore run again after reattachment.
        val scrollY = pageState.getTabScrollYForIndex(bindingAdapterPosition).peekContent()
        pageState.setSelectedTabScrollY(bindingAdapterPosition, scrollY)
        pageState.setTabScrollYForIndexCanBeRestored(bindingAdapterPosition, true)
    }

    override fun load(data: FixtureUiModel) {
        binding.rvMatches.also {
            it.setRecycledViewPool(recyclerViewPool)
            it.clearOnScrollListeners()
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only the page currently shown records deltas, and only after a touch. For
                    // example, a stored 300 and a dy of 40 become 340.
                    if (currentVisiblePosition() == bindingAdapterPosition && isUserScroll) {
                        val scrollY = pageState.getTabScrollYForIndex(bindingAdapterPosition)
                            .peekContent()
                        pageState.setSelectedTabScrollY(bindingAdapterPosition, scrollY + dy)
                    }
                }
            }
            // A new adapter is created on the first bind or after onDetach nulled it. Otherwise
            // the attached one is reused.
            if (it.adapter == null) {
                adapter = FixtureMatchesAdapter(onMatchesItemClickListener, store)
                it.adapter = adapter
            } else {
                adapter = binding.rvMatches.adapter as FixtureMatchesAdapter
            }

            adapter?.submitList(data.itemUiModel) {
                // Once the list is laid out, restore the saved scroll offset (only once) and start tracking scrolls
                binding.rvMatches.safePost {
                    binding.rvMatches.clearOnScrollListeners()
                    // onDetach sets this flag and one restore clears it, so later list updates on
                    // the same binding do not scroll back again.
                    if (pageState.getTabScrollYForIndexCanBeRestored(bindingAdapterPosition)) {
                        val scrollY = pageState.getTabScrollYForIndex(bindingAdapterPosition)
                            .getContentIfNotHandled()
                        if (scrollY != null) {
                            pageState.setTabScrollYForIndexCanBeRestored(bindingAdapterPosition, false)
                            binding.rvMatches.clearOnScrollListeners()
                            // The listener is attached only after scrollBy, so the restoring
                            // scroll itself is not added to the stored offset.
                            binding.rvMatches.scrollBy(0, scrollY)
                            binding.rvMatches.addOnScrollListener(scrollListener)

                        } else {
                            // With no pending offset, the list stays where it is and tracking
                            // starts at once.
                            binding.rvMatches.addOnScrollListener(scrollListener)
                        }
                    } else {
                        binding.rvMatches.addOnScrollListener(scrollListener)
                    }
                }
            }

            // Returning false leaves the touch unconsumed, so the list still scrolls normally.
            it.setOnTouchListener { view, event ->
                isUserScroll=true
                false
            }
        }

    }

    companion object {
        private const val TAG = "FixturesViewHolder"
    }
}
