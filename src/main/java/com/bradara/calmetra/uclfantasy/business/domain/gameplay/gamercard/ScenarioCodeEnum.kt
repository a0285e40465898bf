package com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard

/**
 * The tournament's stage as the gamer card and the constraints send it (`trCode`,
 * `gamerCardSubScenario`): before the fixtures are known, live, points being worked out, or over.
 */
enum class ScenarioCodeEnum(val value: String) {
    PRE_UNKNOWN_FIXTURE("TR_PRE_UF"),
    LIVE("TR_LIVE"),
    POINTS_BEING_CALCULATED("TR_PBC"),
    POST_TOURNAMENT("TR_POST")
}
