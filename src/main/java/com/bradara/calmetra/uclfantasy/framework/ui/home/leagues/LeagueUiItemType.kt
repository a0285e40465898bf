/*
 * Lists the kinds of league list entries, each paired with its own integer code from 1 to 11.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

/**
 * No two entries share a code, so give any new entry an unused one.
 */
enum class  LeagueUiItemType(val type : Int) {
    PUBLIC(type = 1),
    PRIVATE(type = 2),
    COMPETE(type = 3),
    CLUB_LIST(type = 4),
    HEADER(type = 5),
    MORE_THAN_3_LEAGUE(type = 6),
    CREATE_OR_JOIN_LEAGUE(type = 7),
    REACTIVATE_REJOIN_LEAGUE(type = 8),
    LEAGUE_NO_MEMBER(type = 9),
    AD_BANNER(type = 10),
    SPONSOR(type = 11)
}
