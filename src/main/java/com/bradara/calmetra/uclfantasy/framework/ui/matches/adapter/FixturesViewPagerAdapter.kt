/*
 * Supplies the pages of a paged list, one FixturesViewHolder per FixtureUiModel, with updates
 * diffed by FixtureUiModelComparator. Each holder receives the click listener, the store, the page
 * state, a shared view pool and the currentVisiblePosition callback, which it can call to read the
 * current visible position.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHomeMatchesVp2LayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.FixtureUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchPageState
import com.bradara.calmetra.uclfantasy.framework.ui.matches.OnMatchesItemClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.matches.comparator.FixtureUiModelComparator
import com.bradara.calmetra.uclfantasy.framework.ui.matches.viewholder.FixturesViewHolder

class FixturesViewPagerAdapter(
    private val onMatchesItemClickListener: OnMatchesItemClickListener,
    private val store: Store,
    private val pageState: MatchPageState,
    private val currentVisiblePosition: () -> Int,
) : ListAdapter<FixtureUiModel, FixturesViewHolder>(AsyncDifferConfig.Builder(FixtureUiModelComparator).build()) {

    /**
     * A single pool per adapter, passed to every holder this adapter creates, so all pages share
     * it.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onBindViewHolder(holder: FixturesViewHolder, position: Int) {
        getItem(position).let { holder.load(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FixturesViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return FixturesViewHolder(
            UclfantasyItemHomeMatchesVp2LayoutBinding.inflate(layoutInflater, parent, false),
            onMatchesItemClickListener,
            store,
            pageState,
            recycledViewPool,
            currentVisiblePosition
        )
    }

    /**
     * onDetach runs on each holder as it is recycled, after the standard handling and before the
     * holder can be bound to a different FixtureUiModel.
     */
    override fun onViewRecycled(holder: FixturesViewHolder) {
        super.onViewRecycled(holder)
        holder.onDetach()
    }

}
