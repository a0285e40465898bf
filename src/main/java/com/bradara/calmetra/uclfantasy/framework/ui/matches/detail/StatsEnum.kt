package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail

/**
 * The match detail stats that the stats list shows, by the stat code that the feed and the
 * translations use (goals, assists, red and yellow cards, own goals, saves, player of the match,
 * penalties saved, penalties missed). [statsId] is the feed's stat id: own goals are stat 10 (the
 * mapper lists their players under the other team); the rest follow in the mapper's order around it.
 */
enum class StatsEnum(val statsId: Int) {
    GS(6),
    GA(7),
    RC(8),
    YC(9),
    OG(10),
    SS(11),
    MOM(12),
    PS(13),
    PM(14),
}
