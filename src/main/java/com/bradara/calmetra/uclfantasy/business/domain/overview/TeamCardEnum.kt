package com.bradara.calmetra.uclfantasy.business.domain.overview

/**
 * The user scenarios (utCode) that show the overview's manage-team card: before the transfer
 * deadline and before the substitution deadline. trans is the key of the card's title and
 * defaultText the text shown without one (both the code, which the screens also compare utCode
 * with); ctaTrans is the key of the card's button.
 */
enum class TeamCardEnum(val trans: String, val defaultText: String, val ctaTrans: String) {
    UT_TRF("UT_TRF", "UT_TRF", "makeTransfersLabel"),
    UT_SUB("UT_SUB", "UT_SUB", "makeSubs")
}
