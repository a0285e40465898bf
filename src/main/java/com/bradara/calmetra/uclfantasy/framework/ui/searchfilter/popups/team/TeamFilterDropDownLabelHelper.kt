package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.QualifiedStatus
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import javax.inject.Inject

/**
 * The values the player listings' team, position and price dropdowns show for the filter applied.
 */
class TeamFilterDropDownLabelHelper @Inject constructor(
    private val store: Store,
    private val playerViewTextFormatter: PlayerViewTextFormatter,
) {

    /**
     * Names the chosen clubs as the team filter's menu does (TeamFilterViewModel's default item):
     * none or every club of [teams] is "All", only qualified clubs "Straight to R16", only
     * not-qualified ones "In play-offs", a mix "All"; a single club shows its name. Null while the
     * teams are not loaded.
     */
    fun getTeamDropdownLabel(teams: List<Team>, filterOptions: FilterOptions): String? {
        if (teams.isEmpty()) return null
        val clubs = filterOptions.clubs
        return when {
            clubs.isEmpty() || clubs.size == teams.size -> allLabel()
            clubs.size == 1 -> clubs.first().webName
            clubs.all { it.qualifiesStatus == QualifiedStatus.QUALIFIED } ->
                store.getTranslation("straight_to_r_16") { "Straight to R16" }
            clubs.all { it.qualifiesStatus == QualifiedStatus.NOT_QUALIFIED } ->
                store.getTranslation("in_play_offs") { "In play-offs" }
            else -> allLabel()
        }
    }

    /** "All" for no position or every position, the position's name for one, else their short names. */
    fun getPositionDropdownLabel(filterOptions: FilterOptions): String? {
        val skills = filterOptions.skill.distinct()
        return when {
            skills.isEmpty() || skills.size == Skill.entries.size -> allLabel()
            skills.size == 1 -> skills.first().full
            else -> skills.sortedBy { it.id }.joinToString(", ") { it.short }
        }
    }

    /**
     * The price limit in force: the affordable one when that filter is on, else the chosen maximum,
     * else the game's top price; empty when none is known.
     */
    fun getPriceDropdownLabel(filterOptions: FilterOptions): String {
        val limit = if (filterOptions.isAffordableEnabled) {
            filterOptions.affordableMax
        } else {
            filterOptions.newValueMax
        } ?: store.constraints?.newPriceFilter?.max
        return limit?.let { playerViewTextFormatter.formatCurrencyValueString(it) }.orEmpty()
    }

    private fun allLabel(): String = store.getTranslation("all") { "All" }
}
