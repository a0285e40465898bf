package com.bradara.calmetra.uclfantasy.business.domain.buster

/**
 * The GET endpoints whose cached responses a change can make stale, by the end of their path.
 * Entries are matched in order, so a slug that ends another one comes after it (TEAM last).
 */
enum class GetEndpointSlug(val slug: String) {
    GAMER_CARD("/gamercard"),
    FEATURE_CARD("/uefacard-v2"),
    GAME_DAYS("/gamedays"),
    POINT_SUMMARY("/points-summary"),
    TRANSFER_HISTORY("/transfer-summary"),
    CONSTRAINTS("/constraints"),
    FIXTURE("/fixtures"),
    PRIVATE_LEAGUE("/private"),
    PUBLIC_LEAGUE("/public"),
    LEADER_BOARD("/leagueleaderboard"),
    MEMBER("/members"),
    NEW_JOINEE("/new-joinee"),
    NEW_JOINED_LEAGUES("/new-joined-leagues"),
    SUBSCRIBE_INFO("/subscribe-info"),
    MATCH_DETAILS("/matchdetails"),
    TEAM("/team")
}

/**
 * The POST endpoints after which cached responses are dropped, by the end of their path. Entries
 * are matched in order, so a slug that ends another one comes after it.
 */
enum class PostEndpointSlug(val slug: String) {
    TEAM_CREATE("/createteam"),
    TEAM_CREATE_ERROR("/createteam-error"),
    TRANSFER("/transfers"),
    BOOSTER("/booster"),
    SUBSTITUTION("/substitution"),
    CAPTAIN("/captain"),
    UPDATE_TEAM_NAME("/team-name-update"),
    LEAGUE_NAME_UPDATE("/league-name-update"),
    UPDATE_FAV_TEAM("/update-fav-team"),
    PRV_SEASON_MEMBER_DELETE("/prev-season-member-delete"),
    PRV_SEASON_DELETE("/prev-season-delete"),
    REMOVE_SUSPENSION("/remove-suspension"),
    UN_SUSPEND("/unsuspend"),
    SUSPEND("/suspend"),
    RE_JOIN("/rejoin"),
    RELAUNCH("/reactivate"),
    CREATE("/create"),
    JOIN("/join"),
    LEAVE("/leave"),
    DELETE("/delete"),
    SUBSCRIBE("/subscribe"),
    BUST_AFTER_STATUS_CHANGE("/status-change"),
    MATCH_DETAILS("/matchdetails")
}
