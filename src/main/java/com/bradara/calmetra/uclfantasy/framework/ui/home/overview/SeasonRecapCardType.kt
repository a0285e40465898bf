/*
 * Lists the kinds of card a season recap can show.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

enum class SeasonRecapCardType {
    DEFAULT_URL,
    USER_POINT_CARD,
    PLAYER_CARD,
    LEADERBOARD_CARD,
    NOTIFICATION_CARD
}
