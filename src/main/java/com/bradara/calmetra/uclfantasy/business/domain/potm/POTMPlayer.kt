package com.bradara.calmetra.uclfantasy.business.domain.potm

/**
 * A player of the match of one match day: the player (id, display name, skill, picture), the team
 * that he plays for (tId, equal to htId or the away team's id) and his match (mId, both teams'
 * country codes and scores).
 */
data class POTMPlayer(
    val id: Int?,
    val pDName: String?,
    val skillDesc: String?,
    val playerImageUrl: String?,
    val tId: Int?,
    val mId: Int?,
    val htId: Int?,
    val htCCode: String?,
    val htScore: String?,
    val atCCode: String?,
    val atScore: String?
)
