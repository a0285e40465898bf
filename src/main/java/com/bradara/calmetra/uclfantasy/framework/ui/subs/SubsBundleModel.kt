/*
 * A serializable bundle that carries a user team, the selected matchday and phase ids, an optional
 * selected player and a lineup-status flag.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.subs

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import java.io.Serializable

data class SubsBundleModel(
    val userTeam : UserTeam,
    val selectedMatchDayId : Int,
    val selectedPhaseId : Int,
    val selectedPlayer : String? = null,
    val showLineUpStatus : Boolean = false
): Serializable
