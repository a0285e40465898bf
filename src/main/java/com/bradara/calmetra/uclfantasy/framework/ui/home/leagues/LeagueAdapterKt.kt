/*
 * Gives LeagueAdapter its DiffUtil rules. Private leagues are matched by userLeagueId and all
 * other rows by item type. A changed MoreThan3Leagues row sends its new league list as a payload.
 */
@file:JvmName("LeagueAdapterKt")

package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil

val LeagueUiItemComparator = object : DiffUtil.ItemCallback<LeagueUiItem>() {

    override fun areItemsTheSame(oldItem: LeagueUiItem, newItem: LeagueUiItem): Boolean {
        return if (oldItem is LeagueUiItem.PrivateLeague && newItem is LeagueUiItem.PrivateLeague) {
            oldItem.leagueItem.userLeagueId == newItem.leagueItem.userLeagueId
        } else {
            // Every non-private row is matched by type alone. For example, two PUBLIC rows count
            // as the same item.
            oldItem.leagueUiItemType == newItem.leagueUiItemType
        }

    }

    override fun areContentsTheSame(oldItem: LeagueUiItem, newItem: LeagueUiItem): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: LeagueUiItem, newItem: LeagueUiItem): Any? {
        return if (oldItem is LeagueUiItem.MoreThan3Leagues && newItem is LeagueUiItem.MoreThan3Leagues) {
            // The list goes under the key "leagues". Every other pair gets the default null
            // payload and a full rebind.
            bundleOf("leagues" to newItem.leagues)
        } else super.getChangePayload(oldItem, newItem)

    }
}
