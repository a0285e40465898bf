/*
 * Tells DiffUtil that Team entries with the same id are one row. That row is rebound only when
 * equals() reports changed contents.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import androidx.recyclerview.widget.DiffUtil

import com.bradara.calmetra.uclfantasy.business.domain.Team

val TeamComparator = object : DiffUtil.ItemCallback<Team>() {
    override fun areItemsTheSame(oldItem: Team, newItem: Team) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Team, newItem: Team) =
        oldItem == newItem
}
