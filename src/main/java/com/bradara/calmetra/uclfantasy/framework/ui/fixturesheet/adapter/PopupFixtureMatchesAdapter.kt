/*
 * Shows one list of fixture rows of mixed kinds (matches, date headers, transfer windows and
 * substitution windows) and picks a layout and holder for each row. Each item's own viewType id
 * decides its row kind. onCreateViewHolder maps that id to an inflated binding and holder, and
 * onBindViewHolder passes the item to the holder's load. MatchItemUiModelComparator lets
 * ListAdapter diff each new list against the old one.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchDateBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchSubsWindowLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchTransWindowLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemRowEmptyLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.FixtureItemUiType
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.viewholders.PopupMatchDateViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.viewholders.PopupMatchViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.viewholders.PopupSubsWindowViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.viewholders.PopupTransWindowViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.matches.comparator.MatchItemUiModelComparator
import com.bradara.calmetra.uclfantasy.framework.ui.matches.viewholder.EmptyViewHolder

/**
 * Only match rows receive store and clickCallback; the callback is given the row's adapter
 * position and the tapped Match.
 */
class PopupFixtureMatchesAdapter (
    private val store: Store,
    private val clickCallback: (adapterPosition: Int, match: Match) -> Unit,
) :
    ListAdapter<MatchItemUiModel, BaseViewHolder<MatchItemUiModel>>(MatchItemUiModelComparator) {

    /**
     * The kind comes from the model, not the position, so moving an item keeps its layout; these
     * ids are the only values onCreateViewHolder matches against.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.id
    }

    override fun onBindViewHolder(holder: BaseViewHolder<MatchItemUiModel>, position: Int) {
        // Every holder kind binds through the same load call, so binding never needs to know the
        // row kind.
        holder.load(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MatchItemUiModel> {
        val inflater = LayoutInflater.from(parent.context)

        // Checked in order; an id matching none of the four kinds falls through to an empty row
        // instead of throwing, so an unknown kind shows as blank.
        return if (viewType == FixtureItemUiType.MATCH_ITEM.id) {
            // attachToParent is false because RecyclerView adds the view itself; parent is still
            // passed so the layout params resolve against it.
            val binding = UclfantasyItemPopupMatchLayoutBinding.inflate(inflater, parent, false)
            PopupMatchViewHolder(binding, store, clickCallback)
        } else if  (viewType == FixtureItemUiType.MATCH_DATE_TIME_ITEM.id) {
            val binding = UclfantasyItemPopupMatchDateBinding.inflate(inflater, parent, false)
            PopupMatchDateViewHolder(binding)
        } else if (viewType == FixtureItemUiType.TRANS_WINDOW_ITEM.id) {
            val binding = UclfantasyItemPopupMatchTransWindowLayoutBinding.inflate(inflater, parent, false)
            PopupTransWindowViewHolder(binding)
        } else if (viewType == FixtureItemUiType.SUBS_WINDOW_ITEM.id) {
            val binding = UclfantasyItemPopupMatchSubsWindowLayoutBinding.inflate(inflater, parent, false)
            PopupSubsWindowViewHolder(binding)
        } else {
            // Fallback for any id not handled above, using a holder from the matches screen.
            val binding = UclfantasyItemRowEmptyLayoutBinding.inflate(inflater, parent, false)
            EmptyViewHolder(binding)
        }
    }
}
