package com.bradara.calmetra.uclfantasy.business.domain.analytics

/**
 * The screen that opened a sheet, by its tracked page path. Each path is the one that the screen
 * itself is tracked under (see [TrackConstant]): the leagues list, a private league's active
 * leaderboard and the private league's settings.
 */
enum class ScreenName(val screenPath: String) {
    LEAGUES(TrackConstant.LEAGUES.screenName),
    LEADERBOARD_PRIVATE(TrackConstant.LEAGUE_DETAIL_ACTIVE.screenName),
    LEAGUES_PRIVATE_SETTINGS(TrackConstant.LEAGUE_SETTINGS.screenName),
}
