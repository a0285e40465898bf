/*
 * Shows the adapter's single StatsUiModel, choosing a layout and view holder from the model's view
 * type. getItemViewType reports the type id of the held data, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder then hands that same data to the holder's load. The Store is
 * passed on to the holders so they can read text from it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.stats

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SingleItemAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.StatsItemViewType
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.StatsUiModel

class StatsAdapter(private val store: Store) :
    SingleItemAdapter<StatsUiModel, BaseViewHolder<StatsUiModel>>() {
    override fun getItemViewType(position: Int): Int {
        // Position is not read, so every row reports the same type; with no data the type is -1.
        return data?.statsItemViewType?.id ?: -1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<StatsUiModel> {

        val inflater = LayoutInflater.from(parent.context)

        // Only DID_NOT_PLAY and NEXT_GAME_CONTENTION have their own branches; every other id,
        // including the one used when data is null, gets the stat layout.
        return when (viewType) {
            StatsItemViewType.DID_NOT_PLAY.id -> {
                // With attachToRoot false, the RecyclerView attaches the view itself, while layout
                // params are still taken from parent.
                val itemView = inflater.inflate(
                    /* resource = */ R.layout.uclfantasy_item_player_statistics_not_played_layout,
                    /* root = */ parent,
                    /* attachToRoot = */ false
                )
                DidNotPlayViewHolder(itemView)
            }

            StatsItemViewType.NEXT_GAME_CONTENTION.id -> {
                val itemView = inflater.inflate(
                    /* resource = */ R.layout.uclfantasy_item_player_statistics_suggestion_layout,
                    /* root = */ parent,
                    /* attachToRoot = */ false
                )
                // SuggestionViewHolder takes the store first and the view second; StatViewHolder
                // below takes them in the opposite order.
                SuggestionViewHolder(store, itemView)
            }

            else -> {
                val itemView = inflater.inflate(
                    /* resource = */ R.layout.uclfantasy_item_player_statistics_rv_total_layout,
                    /* root = */ parent,
                    /* attachToRoot = */ false
                )
                StatViewHolder(itemView, store)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<StatsUiModel>,
        position: Int
    ) {
        // Nothing is bound while data is null, and each position receives the same model.
        data?.let {
            holder.load(it)
        }
    }
}
