/*
 * Serializable value holding a team's guid, names, optional match day id, rank strings and two
 * flags.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

import java.io.Serializable

data class OtherUserTeamBundle(
    val guid: String,
    val teamName: String,
    val userName: String,
    val isSelf: Boolean,
    val mdId: Int?,
    val rank: String,
    val overall: String,
    val isPhase: Boolean
) : Serializable
