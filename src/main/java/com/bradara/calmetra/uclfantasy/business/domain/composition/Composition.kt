package com.bradara.calmetra.uclfantasy.business.domain.composition

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import java.io.Serializable

/**
 * A formation the game allows: how many goalkeepers, defenders, midfielders and forwards start.
 */
data class Composition(
    val compId: Int,
    val compositionOrder: String?,
    val def: Int?,
    val fwd: Int?,
    val gk: Int?,
    val isActive: Boolean?,
    val isDefault: Boolean?,
    val isTopSelected: Int?,
    val manager: Int?,
    val mid: Int?,
    val randomPly: Int?
) : Serializable

/**
 * How many starters of a position (the players feed's skill id: 1 goalkeeper, 2 defender,
 * 3 midfielder, 4 forward) this formation fields; null for another id or a count the feed left out.
 */
fun Composition.countForSkill(skill: Int): Int? = when (skill) {
    1 -> gk
    2 -> def
    3 -> mid
    4 -> fwd
    else -> null
}

/**
 * The id of the formation that the starters (bench position 0) of [players] play, matched
 * against a composition's compId: the numbers of defenders, midfielders and forwards written one
 * after the other, so 4 defenders, 4 midfielders and 2 forwards give 442.
 */
fun findFormationId(players: List<Player>): Int {
    val starters = players.filter { !it.isBenched }
    return listOf(2, 3, 4).fold(0) { id, skill -> id * 10 + starters.count { it.skill == skill } }
}

@JvmName("findFormationIdOf")
fun List<Player>.findFormationId(): Int = findFormationId(this)
