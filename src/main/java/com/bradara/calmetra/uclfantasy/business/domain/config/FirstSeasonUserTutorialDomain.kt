/*
 * Carries the display values for one card in a single immutable data class, and every field has a
 * default, so callers set only the values they have.
 */
package com.bradara.calmetra.uclfantasy.business.domain.config

import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.SeasonRecapCardType

/**
 * Flags are nullable Booleans that default to false rather than null, and isCloseRecapOrReminder
 * defaults to 0. type is the only non-nullable field and falls back to
 * SeasonRecapCardType.DEFAULT_URL.
 */
data class FirstSeasonUserTutorialDomain(
    val heading1 : String? = null,
    val subHeading1 : String? = null,
    val subHeading2 : String? = null,
    val image : String? = null,
    val btnHeading1 : String? = null,
    val isBtnEnable :Boolean? = false,
    val type: SeasonRecapCardType = SeasonRecapCardType.DEFAULT_URL,
    val subTransferPoint: String? = null,
    val subTransferTitle: String? = null,
    val playerCardName: String? = null,
    val playerRank: Int? = null,
    val notifyTime: String? = null,
    val isCloseRecapOrReminder: Int? = 0,
    val isPtsRequired: Boolean? = false,
    val cardType: String? = null,
    val clubLeaguePositionImageURL: Boolean? = false
)
