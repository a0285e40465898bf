/*
 * Adapts a single StatsUiModel into one of three row types. The model's view type id selects a
 * DidNotPlayViewHolder, a SuggestionViewHolder, or, for any other id, a StatViewHolder. Each bind
 * passes that same model to the holder's load.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.stats

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SingleItemAdapter
import com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet.StatsItemViewType
import com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet.StatsUiModel

class StatsAdapter(private val store: Store) : SingleItemAdapter<StatsUiModel, BaseViewHolder<StatsUiModel>>() {

    override fun getItemViewType(position: Int): Int {
        // With no data the type is -1, which falls through to the StatViewHolder branch in
        // onCreateViewHolder.
        return data?.statsItemViewType?.id ?: -1
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<StatsUiModel>,
        position: Int
    ) {
        // Null data binds nothing, so the holder keeps its previous content.
        data?.run {
            holder.load(this)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<StatsUiModel> {
        val layoutInflater = LayoutInflater.from(parent.context)

        return  when (viewType) {
            StatsItemViewType.DID_NOT_PLAY.id -> DidNotPlayViewHolder(layoutInflater.inflate(R.layout.weurofantasy_item_player_statistics_not_played_layout, parent, false))
            StatsItemViewType.NEXT_GAME_CONTENTION.id -> SuggestionViewHolder(
                store,
                layoutInflater.inflate(
                    R.layout.weurofantasy_item_player_statistics_suggestion_layout,
                    parent,
                    false
                )
            )

            else -> StatViewHolder(
                layoutInflater.inflate(
                    R.layout.weurofantasy_item_player_statistics_rv_total_layout,
                    parent,
                    false
                ),
                store
            )
        }
    }
}
