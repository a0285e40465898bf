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
