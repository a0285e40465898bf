/*
 * Shows a flat list of fixture rows in a RecyclerView: matches, date/time headers, and
 * transfer-window and substitution-window markers, each kind with its own view holder and layout.
 * getItemViewType returns each item's viewType id. RecyclerView passes that id to
 * onCreateViewHolder to pick a holder, and onBindViewHolder hands the item to that holder's load.
 * Contents change through ListAdapter.submitList, which diffs old and new lists with
 * MatchItemUiModelComparator to decide which rows to update.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHomeMatchDateBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHomeMatchLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHomeMatchSubsWindowLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHomeMatchTransWindowLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemRowEmptyLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.FixtureItemUiType
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.matches.OnMatchesItemClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.matches.comparator.MatchItemUiModelComparator
import com.bradara.calmetra.uclfantasy.framework.ui.matches.viewholder.EmptyViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.matches.viewholder.MatchDateTimeViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.matches.viewholder.MatchViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.matches.viewholder.SubsWindowViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.matches.viewholder.TransWindowViewHolder

class FixtureMatchesAdapter(
    private val onMatchesItemClickListener: OnMatchesItemClickListener,
    private val store: Store
) : ListAdapter<MatchItemUiModel, BaseViewHolder<MatchItemUiModel>>(MatchItemUiModelComparator) {

    /**
     * The id doubles as the view-type key, so each FixtureItemUiType needs a distinct id for the
     * when in onCreateViewHolder to choose the right holder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.id
    }

    override fun onBindViewHolder(holder: BaseViewHolder<MatchItemUiModel>, position: Int) {
        getItem(position).let { holder.load(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MatchItemUiModel> {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving attachment to RecyclerView.
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any id without a branch below, including one for a FixtureItemUiType added later, gets
        // an EmptyViewHolder instead of throwing.
        return when {
            // Only match rows receive the click listener and store; the other holders take just
            // their binding.
            viewType == FixtureItemUiType.MATCH_ITEM.id -> MatchViewHolder(
                UclfantasyItemHomeMatchLayoutBinding.inflate(layoutInflater, parent, false),
                onMatchesItemClickListener,
                store
            )

            viewType == FixtureItemUiType.MATCH_DATE_TIME_ITEM.id -> MatchDateTimeViewHolder(
                UclfantasyItemHomeMatchDateBinding.inflate(layoutInflater, parent, false)
            )

            viewType == FixtureItemUiType.TRANS_WINDOW_ITEM.id -> TransWindowViewHolder(
                UclfantasyItemHomeMatchTransWindowLayoutBinding.inflate(layoutInflater, parent, false)
            )

            viewType == FixtureItemUiType.SUBS_WINDOW_ITEM.id -> SubsWindowViewHolder(
                UclfantasyItemHomeMatchSubsWindowLayoutBinding.inflate(layoutInflater, parent, false)
            )

            else -> EmptyViewHolder(
                UclfantasyItemRowEmptyLayoutBinding.inflate(layoutInflater, parent, false)
            )
        }
    }
}
