package com.bradara.calmetra.uclfantasy.business.domain.feature_card

/**
 * What the user can do now, as the card detail's and the gamer card's utCode send it.
 */
enum class UserScenarioCode(val value: String) {
    CREATE("UT_CREATE"),
    LIVE_CREATE("UT_LIVE_CREATE"),
    TRANSFER("UT_TRF"),
    SUBSTITUTION("UT_SUB"),
    LIVE("UT_LIVE"),
    POST_NO_TEAM("UT_POST_NT")
}
