package com.bradara.calmetra.uclfantasy.business.domain.composition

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
