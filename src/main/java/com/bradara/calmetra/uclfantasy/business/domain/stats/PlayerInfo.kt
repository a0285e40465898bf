package com.bradara.calmetra.uclfantasy.business.domain.stats

/**
 * One ranked player of a season stats card, with its image and team logo urls; showEqualSymbol
 * marks a player that shares the previous player's rank.
 */
data class PlayerInfo(
    val atId: String?,
    val atName: String?,
    val cCode: String?,
    val isActive: Int?,
    val orderPosition: Int?,
    val pDName: String?,
    val pfName: String?,
    val pId: String?,
    val skill: Int?,
    val skillDesc: String?,
    val stats: String?,
    val tId: String?,
    val tName: String?,
    val tOfflName: String?,
    val tShortName: String?,
    val imageUrl: String,
    val teamLogoUrl: String?,
    val aTCCode: String?,
    val htCCode: String?,
    val selectedMDId: Int,
    val showEqualSymbol: Boolean = false
)
