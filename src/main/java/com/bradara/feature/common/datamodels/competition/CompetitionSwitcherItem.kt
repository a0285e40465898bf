/*
 * Wraps a competition as a dropdown option, showing its name as both title and text form, and its
 * icon resource as the icon.
 */
package com.bradara.feature.common.datamodels.competition

import android.content.Context

import com.bradara.feature.common.datamodels.dropdown.GenericDropdownOption

data class CompetitionSwitcherItem(
    val competitionId: String,
    val competitionName: String,
    val competitionIcon: Int,
    val phase: String? = null
) : GenericDropdownOption {

    override fun getTitle(context: Context): String {
        return competitionName
    }

    override val iconResId: Int
        get() = competitionIcon

    override fun toString(): String {
        return competitionName
    }

    /**
     * Matches on id and phase only, so items that differ just in name or icon count as the same;
     * null never matches.
     */
    fun sameAs(item: CompetitionSwitcherItem?): Boolean {
        if (item == null) {
            return false
        }
        return competitionId == item.competitionId && phase == item.phase
    }

    override fun hashCode(): Int {
        // Hashes all four fields, with a null phase adding 0.
        return ((competitionId.hashCode() * 31 + competitionName.hashCode()) * 31 + competitionIcon.hashCode()) * 31 + (phase?.hashCode() ?: 0)
    }
}
