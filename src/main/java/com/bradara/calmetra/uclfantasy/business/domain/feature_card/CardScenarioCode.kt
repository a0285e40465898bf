package com.bradara.calmetra.uclfantasy.business.domain.feature_card

/**
 * The tournament's stage as the card detail's trCode sends it; the codes shared with the gamer
 * card are those of ScenarioCodeEnum.
 */
enum class CardScenarioCode(val value: String) {
    PRE_KNOWN_FIXTURE("TR_PRE_KF"),
    PRE_SQUAD_ANNOUNCED("TR_PRE_SA"),
    LIVE("TR_LIVE"),
    POINTS_BEING_CALCULATED("TR_PBC"),
    POINTS_OK("TR_POK"),
    ON_HOLD("TR_HOLD"),
    POST_TOURNAMENT("TR_POST")
}
