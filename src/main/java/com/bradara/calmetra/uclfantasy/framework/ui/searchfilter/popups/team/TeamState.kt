/*
 * Pairs a team with its selected flag for a list. It supplies a DiffUtil callback that treats
 * states with the same team id as one item and compares contents by data-class equality. On a
 * change, the callback returns a Bundle of the new values as the payload.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.uclfantasy.business.domain.Team

data class TeamState(
    val isSelected: Boolean = false,
    val team: Team
) {
    companion object {
        /**
         * Because isSelected takes part in equality, toggling selection keeps the same item but
         * reports changed contents. That change leads to a payload carrying the new flag.
         */
        val teamStateComparator = object : DiffUtil.ItemCallback<TeamState>() {
            override fun areContentsTheSame(oldItem: TeamState, newItem: TeamState): Boolean =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: TeamState, newItem: TeamState): Boolean =
                oldItem.team.id == newItem.team.id

            override fun getChangePayload(oldItem: TeamState, newItem: TeamState): Any = bundleOf(
                "isSelected" to newItem.isSelected,
                "team" to newItem.team
            )
        }
    }
}
