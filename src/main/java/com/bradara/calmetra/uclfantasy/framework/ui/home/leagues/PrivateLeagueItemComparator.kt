/*
 * Tells DiffUtil how to compare private league items.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import androidx.recyclerview.widget.DiffUtil

import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem

val PrivateLeagueItemComparator = object : DiffUtil.ItemCallback<PrivateLeagueItem>() {
    // Items with the same userLeagueId are treated as one row.
    override fun areItemsTheSame(oldItem: PrivateLeagueItem, newItem: PrivateLeagueItem) =
        oldItem.userLeagueId == newItem.userLeagueId

    // equals() on the whole item decides whether a matched row needs rebinding.
    override fun areContentsTheSame(oldItem: PrivateLeagueItem, newItem: PrivateLeagueItem) =
        oldItem == newItem
}
