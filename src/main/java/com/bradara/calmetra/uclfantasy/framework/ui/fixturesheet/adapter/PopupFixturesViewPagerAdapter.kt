/*
 * Supplies the pages of a paged fixture view, one FixtureUiModel per page, diffed off the main
 * thread through AsyncDifferConfig. Every page holder is built with the same store, click
 * callback, page state and recycled view pool. load fills a page on bind, and onDetach is called
 * on it when it is recycled.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchesVp2LayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.FixtureUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.viewholders.PopupFixturesViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchPageState
import com.bradara.calmetra.uclfantasy.framework.ui.matches.comparator.FixtureUiModelComparator

class PopupFixturesViewPagerAdapter(
    private val store: Store,
    private val currentVisiblePosition: () -> Int,
    private val pageState: MatchPageState,
    private val clickCallback: (adapterPosition: Int, match: Match) -> Unit,
) :
    ListAdapter<FixtureUiModel, PopupFixturesViewHolder>(AsyncDifferConfig.Builder(FixtureUiModelComparator).build()) {

    /**
     * Created once per adapter and handed to every page holder, so all pages draw from one shared
     * pool of recycled views.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onBindViewHolder(holder: PopupFixturesViewHolder, position: Int) {
        holder.load(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopupFixturesViewHolder {
        val binding = UclfantasyItemPopupMatchesVp2LayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // currentVisiblePosition is passed as a function, so the holder reads the position when it
        // calls it and not at creation time.
        return PopupFixturesViewHolder(
            binding,
            store,
            recycledViewPool,
            clickCallback,
            currentVisiblePosition,
            pageState
        )
    }

    override fun onViewRecycled(holder: PopupFixturesViewHolder) {
        super.onViewRecycled(holder)
        // Runs after the framework's own recycling step, so the holder can let go of what load set
        // up before it is bound to another page.
        holder.onDetach()
    }
}
