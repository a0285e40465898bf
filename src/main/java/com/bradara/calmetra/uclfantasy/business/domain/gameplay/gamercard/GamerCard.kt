package com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard

/**
 * The user's gamer card: the team's standing in the tournament (tr*), last season's (ls*), the
 * current game day and matchday, the points of the last five matchdays (mdN, with their local
 * dates), the players and the leagues. trCode and utCode are the tournament's and the user's
 * scenario codes that pick the overview cards.
 */
data class GamerCard(
    val allMdPoinst: List<MDPoints>,
    val avgMdPoints: List<MDPoints>,
    val deadLineDate: String?,
    val gameDay: Int?,
    val gdIsCurr: Int?,
    val gdIsLckd: Int?,
    val gdPoints: Int?,
    val isAccountingFlag: Int?,
    val isActNewUsr: Int?,
    val isDreamTeamShow: Int?,
    val isFixturePtCard: Int?,
    val isFixturePtCardGDID: Int?,
    val isNewsletter: Int?,
    val isOverallDreamShow: Int?,
    val isReturningUser: Int?,
    val isTourActive: Int?,
    val lsTeamName: String?,
    val lsTrPoints: Double?,
    val lsTrRank: String?,
    val lsUserName: String?,
    val matchDay: Int?,
    val md1Date: String?,
    val md1Points: Int?,
    val md2Date: String?,
    val md2Points: Int?,
    val md3Date: String?,
    val md3Points: Int?,
    val md4Date: String?,
    val md4Points: Int?,
    val md5Date: String?,
    val md5Points: Int?,
    val mdIsCurr: Int?,
    val mdIsLckd: Int?,
    val offSet: Int?,
    val playerDetails: List<PlayerDetail>?,
    val pointCalGamedayId: Int?,
    val ptGameday: Int?,
    val teamId: Int?,
    val teamName: String?,
    val teamofWeek: Int?,
    val trCode: String?,
    val trPlayers: String?,
    val trPoints: Double?,
    val trRank: Int,
    val trPrevRank: Int,
    val trTrend: Int?,
    val userId: String?,
    val userName: String?,
    val utCode: String?,
    val curLeagues: List<GamerCardLeague>,
    val lasLeagues: List<GamerCardLeague>,
    val md1DateLocalWithOffset: String?,
    val md2DateLocalWithOffset: String?,
    val md3DateLocalWithOffset: String?,
    val md4DateLocalWithOffset: String?,
    val md5DateLocalWithOffset: String?,
    val mdStatusEnum: MDStatusEnum,
    val trendEnum: TrendEnum?,
    val trTopPer: Double,
)

/**
 * How many match days the gamer card's matchday has: the mdN dates that are set (at most five).
 */
fun getTotalMds(gamerCard: GamerCard): Int = with(gamerCard) {
    listOf(md1Date, md2Date, md3Date, md4Date, md5Date).count { !it.isNullOrEmpty() }
}
