package com.bradara.calmetra.uclfantasy.business.domain.player

import java.io.Serializable

/**
 * Some match detail.
 *
 * mdId -- matchday Id
 * tId  -- current player team Id
 * tSCode -- current player team name short code
 * cCode  -- current player  team country code
 */
data class VsMatch(
    val mdId: Int?,
    val tId: Int,
    val tSCode: String?,
    val cCode: String?,
    val tLoc: String?,
    val vsTID: Int,
    val vsTSCode: String,
    val vsCCode: String,
    val matchDate: String,
    val vsTLoc: String?,
    val matchDateLocalWithOffset: String?,
    val teamImageUrl:String?,
    val vsTeamImageUrl:String?,

) : Serializable
