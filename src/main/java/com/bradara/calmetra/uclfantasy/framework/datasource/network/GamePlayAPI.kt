package com.bradara.calmetra.uclfantasy.framework.datasource.network

/**
 * The paths of the gameplay service under a user's base URL.
 */
enum class GamePlayAPI(val value: String) {
    TEAM("team"),
    CREATE_TEAM("createteam"),
    TRANSFER("transfers"),
    SUBSTITUTION("substitution"),
    CAPTAIN("captain"),
    BOOSTER("booster"),
    GAME_DAY("gamedays")
}
