package com.bradara.calmetra.uclfantasy.business.domain.constraint

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import java.io.Serializable

/**
 * The rules of the current round as the constraints feed sends them: the match and game day in
 * play, the squad size and budget, price filters, and recommendations.
 */
data class Constraints(
    val activeTour: Int?,
    val deadline: String?,
    val gamedayId: Int?,
    val gamerCardSubScenario: String?,
    val isDreamTeamShow: Int?,
    val isFixtureUpdated: Int?,
    val lastMatchdayId: Int?,
    val leaderboardGamedayId: Int?,
    val matchdayId: Int?,
    val matchdayList: List<Int>?,
    val maxTeamPlayers: Int?,
    val maxTeamValue: String?,
    val mostPickedComp: Int?,
    val offset: String?,
    val phaseId: Int?,
    val priceFilter: List<PriceFilter>?,
    val recommendation: List<Recommendation>?,
    val newPriceFilter: NewPriceFilter?,
    val freeTransfers: Int? = null,
) : Serializable {

    /** The squad: 2 goalkeepers, 5 defenders, 5 midfielders, 3 forwards. */
    val slotsForSkills: HashMap<Int, Int>
        get() = hashMapOf(
            Skill.GOALKEEPER.id to 2,
            Skill.DEFENDER.id to 5,
            Skill.MIDFIELDER.id to 5,
            Skill.FORWARD.id to 3
        )

    /** Players a squad holds; the feed's figure, or the sum of the slots. */
    val maxPlayers: Int get() = maxTeamPlayers ?: slotsForSkills.values.sum()

    /** The budget in millions; the feed's figure, or 100 when it sends none that reads. */
    val maxBudget: Double get() = maxTeamValue?.toDoubleOrNull() ?: DEFAULT_BUDGET

    /** Players a squad may hold from one club. */
    val slotsPerTeam: Int get() = SLOTS_PER_TEAM

    companion object {
        const val DEFAULT_BUDGET = 100.0
        const val SLOTS_PER_TEAM = 3
    }
}

/**
 * One entry of the price filter: the prices up to [max] (millions) from [min].
 */
data class PriceFilter(
    val id: Int,
    val label: String,
    val labelTrans: String?,
    val max: Double,
    val min: Int,
    val selected: Boolean,
    val text: String?
) : Serializable

/**
 * The price slider's range (millions) and step.
 */
data class NewPriceFilter(
    val min: Float,
    val max: Float,
    val stepSize: Float
) : Serializable
