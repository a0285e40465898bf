package com.bradara.calmetra.uclfantasy.business.domain.config

import java.io.Serializable

/**
 * The season recap's settings: the tutorial cards for returning and first-season users, which of
 * its buttons show, and its images and link.
 */
data class SeasonRecapTutorialE(
    val playedLastSeasonUserTutorial: List<String>,
    val isTransferNotificationBtnEnable: Boolean,
    val isSubsNotificationBtnEnable: Boolean,
    val isClubRejoinLeagueBtnEnable: Boolean,
    val isCloseRecapBtnEnable: Boolean,
    val uclFantasySeasonTrophyImage: String?,
    val userSeasonRecapImage: String?,
    val userSeasonRecapURL: String?,
    val firstSeasonUserTutorial: List<FirstSeasonUserTutorialDomain>
) : Serializable
