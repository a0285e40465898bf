package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail

import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.Player

/** A stats row is the same row when its kind and stat id match; its content changes with any field. */
internal val matchStatsUiModelComparator = object : DiffUtil.ItemCallback<MatchStatsUiModel>() {
    override fun areItemsTheSame(oldItem: MatchStatsUiModel, newItem: MatchStatsUiModel): Boolean =
        oldItem.viewType == newItem.viewType && oldItem.statsId == newItem.statsId

    override fun areContentsTheSame(oldItem: MatchStatsUiModel, newItem: MatchStatsUiModel): Boolean =
        oldItem == newItem

    private val MatchStatsUiModel.statsId: Int
        get() = when (this) {
            is MatchStatsUiModel.ManOfTheMatch -> statsId
            is MatchStatsUiModel.OtherStat -> statsId
        }
}

/** A player row of a stat is the same row when the player id matches; its content changes with any field. */
internal val detailPlayerModelComparator = object : DiffUtil.ItemCallback<Player>() {
    override fun areItemsTheSame(oldItem: Player, newItem: Player): Boolean = oldItem.playerId == newItem.playerId

    override fun areContentsTheSame(oldItem: Player, newItem: Player): Boolean = oldItem == newItem
}
