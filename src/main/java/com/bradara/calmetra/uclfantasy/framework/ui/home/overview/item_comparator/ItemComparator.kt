/*
 * Holds the DiffUtil callbacks that the overview adapters use to decide which rows changed when a
 * new list arrives. Each callback matches rows by one key field and then compares matched pairs
 * with equals. The card callback also builds a payload so that a changed card can be rebound in
 * part.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.item_comparator

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.stats.PlayerInfo
import com.bradara.calmetra.uclfantasy.business.domain.stats.SeasonStats

/*Class colleced all the diff calbacks for all the adapters here*/
val StatsPlayerInfoItemComparator = object : DiffUtil.ItemCallback<PlayerInfo>() {
    // Because rows are matched on pId, a player row stays in place when only its other fields
    // change.
    override fun areItemsTheSame(oldItem: PlayerInfo, newItem: PlayerInfo): Boolean {
        return oldItem.pId == newItem.pId
    }

    override fun areContentsTheSame(oldItem: PlayerInfo, newItem: PlayerInfo): Boolean {
        return oldItem == newItem
    }
}

val SeasonStatsItemComparator = object : DiffUtil.ItemCallback<SeasonStats>() {
    override fun areItemsTheSame(oldItem: SeasonStats, newItem: SeasonStats): Boolean {
        return oldItem.cardName == newItem.cardName
    }

    override fun areContentsTheSame(oldItem: SeasonStats, newItem: SeasonStats): Boolean {
        return oldItem == newItem
    }
}

val CardItemDiffCallback = object : DiffUtil.ItemCallback<Card>() {
    override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean {
        // Cards are keyed by view type, so each kind of card matches the card of the same kind in
        // the new list.
        return oldItem.overviewViewType == newItem.overviewViewType
    }

    override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Card, newItem: Card): Any? {
        // DiffUtil calls this only for matched cards whose contents differ. The Bundle carries the
        // new values, and any other pair falls back to the default null payload, which means a
        // full rebind.
        if(oldItem is Card.LeagueCard && newItem is Card.LeagueCard) {
            return bundleOf("leagueItems" to newItem.leagueItems, "trEot" to newItem.trEot)
        } else if(oldItem is Card.TotalPointAndGlobalRankCard && newItem is Card.TotalPointAndGlobalRankCard) {
            return bundleOf("totalPts" to newItem.totalPts,
                "globalRank" to newItem.globalRank,
                "top" to newItem.top,
                "rankFluctuation" to newItem.rankFluctuation,
                "globalRankTrend" to newItem.globalRankTrend)
        } else if(oldItem is Card.StatsCarouselCard && newItem is Card.StatsCarouselCard) {
            return bundleOf("seasonStats" to newItem.seasonStats,
                "matchDay" to newItem.matchDay)
        }
        return super.getChangePayload(oldItem, newItem)
    }
}
