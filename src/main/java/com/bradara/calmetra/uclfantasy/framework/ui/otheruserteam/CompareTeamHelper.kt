/*
 * Builds side-by-side statistics that compare the user's team with another user's team, in up to
 * four sections: matchday, private league, general and chips. compareStats reads the stat keys for
 * each section from the Store config. It calls a section's builder only when that key list is
 * non-empty and returns the resulting sections in a fixed order. Each builder translates titles
 * through Store, turns each team's values into display cells, and keeps only the stats whose keys
 * are in its list. compareTeam separately flags the user's players who also appear in the
 * opponent's squad.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.OtherUserTeamCompare
import com.bradara.calmetra.uclfantasy.business.domain.StatsCompareTitleText
import com.bradara.calmetra.uclfantasy.business.domain.StatsItemList
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.LimitlessBoosterStatus
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.WildCardStatus
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getBoosterStatus
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getWildcardStatus
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.toStatsItemDefaultTitle
import com.bradara.calmetra.uclfantasy.business.domain.toStatsItemTextWithBackground
import com.bradara.calmetra.uclfantasy.framework.helper.compose.withPointsLabel
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Holds only the injected Store and GameState. The Store supplies config and translations, and
 * GameState supplies fixture live and calculation flags for the matchday section.
 */
class CompareTeamHelper @Inject constructor(
    private val store: Store,
    private val gameState: GameState
) {
    /**
     * Returns a league section only when both leaderboard bundles were ranked for the requested
     * matchday; otherwise it returns null, so compareStats omits the section. For example, mdId 5
     * with ranks for matchday 5 and 4 gives null. The section title comes from
     * SharedPrivateLeaderboardDataProvider.leagueName.
     */
    private fun getLeagueState(mdId: Int, myTeamLeaderboard: OtherUserLeaderboardItemBundle, opponentTeamLeaderboard: OtherUserLeaderboardItemBundle, configKeys: List<String>?): OtherUserTeamCompare? {
        return if (mdId == myTeamLeaderboard.leagueRankMdId && mdId == opponentTeamLeaderboard.leagueRankMdId) {
            val leagueTitle = SharedPrivateLeaderboardDataProvider.leagueName
            var leagueRankItem: StatsItemList? = null
            var leagueMovementItem: StatsItemList? = null

            // With a null key list neither item is built, and the section still appears with an
            // empty stats list.
            if ((configKeys != null && configKeys.contains("stat_rank"))) {
                val title = store.getTranslation("stat_rank") { "Rank" }
                val myTeamRankText = myTeamLeaderboard.leagueRank.toStatsItemDefaultTitle()
                val opponentTeamRankText = opponentTeamLeaderboard.leagueRank.toStatsItemDefaultTitle()
                leagueRankItem = StatsItemList(title, null, myTeamRankText, null, opponentTeamRankText, null)
            }

            if ((configKeys != null && configKeys.contains("stat_movement"))) {
                val title = store.getTranslation("stat_movement") { "Movement" }
                // A team with no recorded league movement shows "-" instead of an empty cell.
                val myTeamMovementText = (myTeamLeaderboard.leagueMovement ?: "-").toStatsItemDefaultTitle()
                val opponentTeamMovementText = (opponentTeamLeaderboard.leagueMovement ?: "-").toStatsItemDefaultTitle()
                leagueMovementItem = StatsItemList(title, null, myTeamMovementText, null, opponentTeamMovementText, null)
            }
            // Items keep the order rank then movement, and disabled stats are dropped rather than
            // left as null rows.
            val statsList = listOfNotNull(leagueRankItem, leagueMovementItem)

            OtherUserTeamCompare(leagueTitle, statsList)
        } else {
            null
        }
    }

    /**
     * Builds the matchday card for one matchday. The fixture's live or point-calculation state,
     * read from GameState, decides both which points are summed and how the points cells are
     * coloured.
     */
    private suspend fun getMatchDayStats(matchDay: MatchDayUiModel, myTeam: UserTeam, opponentTeam: UserTeam, store: Store, configKeys: List<String>?) = withContext(Dispatchers.Default) {
        val fixtureInfoMap = gameState.allFixtureInfo.value
        val fixture = fixtureInfoMap[matchDay.matchDay]
        // A matchday missing from the fixture map is treated as neither live nor calculating, so
        // stored overall points are used.
        val isFixtureLive = fixture?.gamePlayState?.fixtureLive ?: false
        val isPointCalcInProgress = fixture?.gamePlayState?.isPointCalculationInProgress ?: false

        var myTeamMatchdayRankPoints: StatsItemList? = null
        var myTeamTopPerformerSection: StatsItemList? = null
        var myTeamBestValueSection: StatsItemList? = null
        var myTeamTransfersSection: StatsItemList? = null
        var myTeamSubstitutionSection: StatsItemList? = null

        // Sums the starting players' points, using live points while the fixture is live or points are being calculated.
        fun getPoints(team: UserTeam): Double? {
            return team.players?.filter {
                it.benchPosition == 0 && !it.isLateOnBoarded
            }?.filterNot {
                // Drops starters with no usable value. A live player during a live or calculating
                // fixture needs livePoints; any other player is kept if either overallPointNew or
                // overallPoint is present, and a missing overallPoint then counts as 0.0. For
                // example, starters with 6.0, 2.0 and a live player with livePoints 3 during a
                // live fixture sum to 11.0. The function yields null only when players is null,
                // and an empty squad gives 0.0.
                if (it.isPlayerLive && (isFixtureLive || isPointCalcInProgress)) it.livePoints == null else it.overallPointNew == null && it.overallPoint == null
            }?.sumOf { if (it.isPlayerLive && (isFixtureLive || isPointCalcInProgress)) it.livePoints?.toDouble() ?: 0.0 else it.overallPoint ?: 0.0 }
        }

        // Candidates for top performer and best value: starters that are not late-onboarded and
        // whose overallPoint and overallPointNew are both non-null and non-zero. A starter on
        // exactly 0 points is never chosen, while negative scores stay eligible.
        fun getFilteredList(team: UserTeam): List<Player>? {
            return team.players?.filter {
                it.benchPosition == 0 && !it.isLateOnBoarded
            }?.filter {
                it.overallPoint != null && it.overallPointNew != null && it.overallPoint != 0.0 && it.overallPointNew != 0.0
            }
        }

        val myTeamFilteredList = getFilteredList(myTeam)
        val opponentTeamFilteredList = getFilteredList(opponentTeam)

        val myTeamPoint = getPoints(myTeam)
        val opponentTeamPoint = getPoints(opponentTeam)

        // Orders by highest overallPoint, then higher bestValueForMd, then pDName alphabetically,
        // so ties resolve the same way on both sides. The result is null when no player passes the
        // filter.
        val myTeamTopPerformer = myTeamFilteredList?.sortedWith(compareByDescending<Player> { it.overallPoint }.thenByDescending { it.bestValueForMd }.thenBy { it.pDName })?.firstOrNull()
        val opponentTopPerformer = opponentTeamFilteredList?.sortedWith(compareByDescending<Player> { it.overallPoint }.thenByDescending { it.bestValueForMd }.thenBy { it.pDName })?.firstOrNull()
        // maxByOrNull keeps the first player among equal bestValueForMd values and returns null
        // for an empty list.
        val myTeamBestPlayer = myTeamFilteredList?.maxByOrNull { it.bestValueForMd }
        val opponentsBestMdPurchasePlayer = opponentTeamFilteredList?.maxByOrNull { it.bestValueForMd }

        // The card title is the translation key "rd" followed by the matchday number, e.g.
        // matchday 3 looks up "rd3".
        val title = store.getTranslation("rd${matchDay.matchDay}")

        if ((configKeys != null && configKeys.contains("stat_points"))) {
            // Point calculation takes priority over live: calculating uses the calculation
            // background, live uses the support05 background, and otherwise the plain title style
            // is used. A null team total is shown as 0.
            val mainPoints = if (isPointCalcInProgress) (myTeamPoint ?: 0.0).scaleTo().toStatsItemTextWithBackground(R.color.uclfantasy_text01_on_light, R.color.uclfantasy_point_calculation_color)
            else if (isFixtureLive) (myTeamPoint ?: 0.0).scaleTo().toStatsItemTextWithBackground(R.color.uclfantasy_text01_on_light, R.color.uclfantasy_support05)
            else (myTeamPoint ?: 0.0).scaleTo().toStatsItemDefaultTitle()

            val mainPointsTitle = if (isPointCalcInProgress) store.getTranslation("stat_points") { "Points" }
            else if (isFixtureLive) store.getTranslation("stat_live_points") { "Live points" }
            else store.getTranslation("stat_points") { "Points" }

            // The subtitle appears only while points are being calculated, telling the user the
            // figures may still change.
            val detail = if (isPointCalcInProgress) store.getTranslation("stat_live_points_pc") { "Calculation in progress" } else null

            val opponentPointText = if (isPointCalcInProgress) (opponentTeamPoint ?: 0.0).scaleTo().toStatsItemTextWithBackground(R.color.uclfantasy_text01_on_light, R.color.uclfantasy_point_calculation_color)
            else if (isFixtureLive) (opponentTeamPoint ?: 0.0).scaleTo().toStatsItemTextWithBackground(R.color.uclfantasy_text01_on_light, R.color.uclfantasy_support05)
            else (opponentTeamPoint ?: 0.0).scaleTo().toStatsItemDefaultTitle()

            // Both teams' points cells are built the same way, so both columns always share one
            // style.
            myTeamMatchdayRankPoints = StatsItemList(mainPointsTitle, detail, mainPoints, null, opponentPointText, null)
        } else {
            myTeamMatchdayRankPoints = null
        }

        if ((configKeys != null && configKeys.contains("stat_top_performer"))) {
            // With no eligible top performer, the user's side shows "-" and its points detail
            // stays null.
            val currentTopPerformerFirst = myTeamTopPerformer?.let { getPlayerNameAlongWithCaptainTag(it, store) } ?: "-"

            val topPerformerPoint = myTeamTopPerformer?.let { it.overallPoint?.withPointsLabel(store) ?: "-" }

            val topPerformerTitle = store.getTranslation("stat_top_performer") { "Top \nperformer" }

            // A negative opponent top score shows "-" instead of a points label, and a missing
            // opponent performer leaves the detail null.
            val opponentTopPerformerPoint =
                opponentTopPerformer?.overallPoint?.let {
                    if (it < 0.0) {
                        return@let "-"
                    } else {
                        return@let it.withPointsLabel(store)
                    }
                }

            // A negative opponent top score blanks the name to an empty string. A missing
            // performer counts as 0.0, is not negative, and so falls through to "-".
            val opponentTopPerformerName =
                if ((opponentTopPerformer?.overallPoint
                        ?: 0.0) < 0.0
                ) "" else opponentTopPerformer?.let { getPlayerNameAlongWithCaptainTag(it, store) } ?: "-"

            myTeamTopPerformerSection = StatsItemList(topPerformerTitle, null, currentTopPerformerFirst.toStatsItemDefaultTitle(), topPerformerPoint, opponentTopPerformerName.toStatsItemDefaultTitle(), opponentTopPerformerPoint)
        } else {
            myTeamTopPerformerSection = null
        }

        if ((configKeys != null && configKeys.contains("stat_best_value"))) {
            // points per Euro
            val valuePoint = myTeamBestPlayer?.let { it.bestValueForMd.withPointsLabel(store) }
            val valueValue = myTeamBestPlayer?.let { getPlayerNameAlongWithCaptainTag(it, store) } ?: "-"
            val valuePointsTitle = store.getTranslation("stat_best_value") { "Best value" }
            val valueOpponentValue = opponentsBestMdPurchasePlayer?.let { getPlayerNameAlongWithCaptainTag(it, store) } ?: "-"
            val opponentValuePoint = opponentsBestMdPurchasePlayer?.let { it.bestValueForMd.withPointsLabel(store) }

            // The fixed subtitle string explains the unit of the best value figures.
            myTeamBestValueSection = StatsItemList(valuePointsTitle, "MD pts per €", valueValue.toStatsItemDefaultTitle(), valuePoint, valueOpponentValue.toStatsItemDefaultTitle(), opponentValuePoint)
        } else {
            myTeamBestValueSection = null
        }

        if ((configKeys != null && configKeys.contains("stat_transfers"))) {
            // Each side's cells come from getTransferCountBasedOnTeam, whose second element is
            // always null, so no detail line is shown under transfers.
            val transfersValue = getTransferCountBasedOnTeam(matchDay.matchDay, myTeam)
            val opponentTeamTransfers = getTransferCountBasedOnTeam(matchDay.matchDay, opponentTeam)
            val transfersPointsTitle = store.getTranslation("stat_transfers") { "Transfers" }
            myTeamTransfersSection = StatsItemList(transfersPointsTitle, null, transfersValue.first, transfersValue.second, opponentTeamTransfers.first, opponentTeamTransfers.second)
        } else {
            myTeamTransfersSection = null
        }

        if ((configKeys != null && configKeys.contains("stat_subs"))) {
            // Substitution counts go through scaleTo before being shown as plain titles.
            val substitutionText = myTeam.mdSubstitutions.scaleTo().toStatsItemDefaultTitle()
            val substitutionTitle = store.getTranslation("stat_subs") { "Subs" }
            val opponentSubstitution = opponentTeam.mdSubstitutions.scaleTo().toStatsItemDefaultTitle()
            myTeamSubstitutionSection = StatsItemList(substitutionTitle, null, substitutionText, null, opponentSubstitution, null)
        } else {
            myTeamSubstitutionSection = null
        }

        // Fixes the row order inside the matchday card; stats switched off in config are left out.
        val statsList = listOfNotNull(myTeamMatchdayRankPoints, myTeamTopPerformerSection, myTeamBestValueSection, myTeamTransfersSection, myTeamSubstitutionSection)

        OtherUserTeamCompare(title, statsList)
    }

    /**
     * Builds the general card from whole-season values. Each enabled stat shows "-" for a team
     * whose value is null.
     */
    private suspend fun getGeneralStats(myTeam: UserTeam, opponentTeam: UserTeam, configKeys: List<String>) = withContext(Dispatchers.Default) {
        val title = store.getTranslation("cardGeneralStats") { "General" }
        val overallRankStat = if (configKeys.contains("stat_overall_rank")) {
            val rankText = (myTeam.ovRank?.toString() ?: "-").toStatsItemDefaultTitle()

            val title = store.getTranslation("stat_overall_rank") { "Overall rank" }
            // Here points holds the opponent's overall rank cell, not a points value.
            val points = (opponentTeam.ovRank?.toString() ?: "-").toStatsItemDefaultTitle()

            StatsItemList(title, null, rankText, null, points, null)
        } else {
            null
        }
        val overallPointsStat = if (configKeys.contains("stat_overall_pts")) {
            // Overall points are truncated through toLong before display, e.g. 123.7 shows as
            // "123".
            val pointsText = (myTeam.ovPoints?.toLong()?.toString() ?: "-").toStatsItemDefaultTitle()

            val title = store.getTranslation("stat_overall_pts") { "Overall pts" }
            val points = (opponentTeam.ovPoints?.toLong()?.toString() ?: "-").toStatsItemDefaultTitle()

            StatsItemList(title, null, pointsText, null, points, null)
        } else {
            null
        }
        // Uses gdRank as the matchday rank for both teams.
        val myTeamMatchDayRankPointsStat = if (configKeys.contains("stat_matchday_rank")) {
            val pointsText = (myTeam.gdRank?.toString() ?: "-").toStatsItemDefaultTitle()
            val pointTitle = store.getTranslation("stat_matchday_rank") { "Matchday rank" }
            val points = (opponentTeam.gdRank?.toString() ?: "-").toStatsItemDefaultTitle()

            StatsItemList(pointTitle, null, pointsText, null, points, null)
        } else {
            null
        }
        val statsList = listOfNotNull(overallRankStat, overallPointsStat, myTeamMatchDayRankPointsStat)
        OtherUserTeamCompare(title, statsList)
    }

    /**
     * Builds the chips card. Each team's wildcard and limitless booster status for the matchday is
     * mapped to one of three labels, and the applied matchday name is added only when the chip was
     * already played.
     */
    private suspend fun getChipsStats(matchDay: MatchDayUiModel, myTeam: UserTeam, opponentTeam: UserTeam, store: Store, configKeys: List<String>) = withContext(Dispatchers.Default) {
        val myTeamWildcardState = getWildcardStatus(myTeam, matchDay.matchDay)
        val opponentTeamWildcardState = getWildcardStatus(opponentTeam, matchDay.matchDay)

        // The three state labels are translated once and shared by all four status mappings below.
        val notPlayedKey = store.getTranslation("booster_state_not_played_label") { "Not played yet" }
        val playedKey = store.getTranslation("booster_state_played_label") { "Played" }
        val activeKey = store.getTranslation("booster_state_active_label") { "Active" }

        // The empty-text defaults are replaced by the status mapping for every status listed in
        // the when branches.
        var myTeamWildcardPlayed: StatsCompareTitleText = StatsCompareTitleText.Text("")
        var myTeamWildCardAppliedOn: String? = null
        var opponentTeamWildcardPlayed: StatsCompareTitleText = StatsCompareTitleText.Text("")
        var opponentTeamWildcardAppliedOn: String? = null

        // Available and not available both read as not played yet; used in the current matchday,
        // including the temporary state, shows a highlighted Active; used before or in the next
        // matchday shows Played with the "rd" name of userWildCardMatchday.
        when (myTeamWildcardState) {
            WildCardStatus.NOT_AVAILABLE,
            WildCardStatus.AVAILABLE,
            -> {
                myTeamWildcardPlayed = notPlayedKey.toStatsItemDefaultTitle()
            }
            WildCardStatus.USED_IN_CURRENT,
            WildCardStatus.USED_IN_CURRENT_TEMP,
            -> {
                myTeamWildcardPlayed = activeKey.toStatsItemTextWithBackground(R.color.uclfantasy_text01_on_light, R.color.uclfantasy_support05)
            }
            WildCardStatus.USED_IN_BEFORE,
            WildCardStatus.USED_IN_NEXT,
            -> {
                myTeamWildcardPlayed = playedKey.toStatsItemDefaultTitle()
                myTeamWildCardAppliedOn = store.getTranslation("rd${myTeam.userWildCardMatchday}")
            }
        }

        // Same mapping as for the user's team, applied to the opponent's wildcard fields.
        when (opponentTeamWildcardState) {
            WildCardStatus.NOT_AVAILABLE,
            WildCardStatus.AVAILABLE,
            -> {
                opponentTeamWildcardPlayed = notPlayedKey.toStatsItemDefaultTitle()
            }
            WildCardStatus.USED_IN_CURRENT,
            WildCardStatus.USED_IN_CURRENT_TEMP,
            -> {
                opponentTeamWildcardPlayed = activeKey.toStatsItemTextWithBackground(R.color.uclfantasy_text01_on_light, R.color.uclfantasy_support05)
            }
            WildCardStatus.USED_IN_BEFORE,
            WildCardStatus.USED_IN_NEXT,
            -> {
                opponentTeamWildcardPlayed = playedKey.toStatsItemDefaultTitle()
                opponentTeamWildcardAppliedOn = store.getTranslation("rd${opponentTeam.userWildCardMatchday}")
            }
        }

        var myTeamLimitlessPlayed: StatsCompareTitleText = StatsCompareTitleText.Text("")
        var myTeamLimitlessPlayedApplyOn: String? = null
        var opponentTeamLimitlessPlayed: StatsCompareTitleText = StatsCompareTitleText.Text("")
        var opponentTeamLimitlessPlayedApplyOn: String? = null

        // The limitless booster follows the same three-label mapping, but the played matchday
        // comes from boosterOneMdID.
        val myTeamLimitlessState = getBoosterStatus(myTeam, matchDay.matchDay)

        when (myTeamLimitlessState) {
            LimitlessBoosterStatus.NOT_AVAILABLE,
            LimitlessBoosterStatus.AVAILABLE,
            -> {
                myTeamLimitlessPlayed = notPlayedKey.toStatsItemDefaultTitle()
                myTeamLimitlessPlayedApplyOn = null
            }
            LimitlessBoosterStatus.USED_IN_CURRENT,
            LimitlessBoosterStatus.USED_IN_CURRENT_TEMP,
            -> {
                myTeamLimitlessPlayed = activeKey.toStatsItemTextWithBackground(R.color.uclfantasy_text01_on_light, R.color.uclfantasy_support05)
                myTeamLimitlessPlayedApplyOn = null
            }
            LimitlessBoosterStatus.USED_IN_BEFORE,
            LimitlessBoosterStatus.USED_IN_NEXT,
            -> {
                myTeamLimitlessPlayed = playedKey.toStatsItemDefaultTitle()
                myTeamLimitlessPlayedApplyOn = store.getTranslation("rd${myTeam.boosterOneMdID}")
            }
        }

        val opponentTeamLimitlessState = getBoosterStatus(opponentTeam, matchDay.matchDay)

        when (opponentTeamLimitlessState) {
            LimitlessBoosterStatus.NOT_AVAILABLE,
            LimitlessBoosterStatus.AVAILABLE,
            -> {
                opponentTeamLimitlessPlayed = notPlayedKey.toStatsItemDefaultTitle()
                opponentTeamLimitlessPlayedApplyOn = null
            }
            LimitlessBoosterStatus.USED_IN_CURRENT,
            LimitlessBoosterStatus.USED_IN_CURRENT_TEMP,
            -> {
                opponentTeamLimitlessPlayed = activeKey.toStatsItemTextWithBackground(R.color.uclfantasy_text01_on_light, R.color.uclfantasy_support05)
                opponentTeamLimitlessPlayedApplyOn = null
            }
            LimitlessBoosterStatus.USED_IN_BEFORE,
            LimitlessBoosterStatus.USED_IN_NEXT,
            -> {
                opponentTeamLimitlessPlayed = playedKey.toStatsItemDefaultTitle()
                opponentTeamLimitlessPlayedApplyOn = store.getTranslation("rd${opponentTeam.boosterOneMdID}")
            }
        }

        val cardChipsTitle = store.getTranslation("cardChipsStats") { "Chips" }

        // Statuses are computed even when a row is disabled; only the row itself depends on the
        // config key.
        val wildCardItem = if (configKeys.contains("stat_wildcard")) {
            val wildCardTitle = store.getTranslation("stat_wildcard") { "Wildcard" }
            StatsItemList(wildCardTitle, null, myTeamWildcardPlayed, myTeamWildCardAppliedOn, opponentTeamWildcardPlayed, opponentTeamWildcardAppliedOn)
        } else {
            null
        }

        val limitlessItem = if (configKeys.contains("stat_limitless")) {
            val limitlessTitle = store.getTranslation("stat_limitless") { "Limitless" }
            StatsItemList(limitlessTitle, null, myTeamLimitlessPlayed, myTeamLimitlessPlayedApplyOn, opponentTeamLimitlessPlayed, opponentTeamLimitlessPlayedApplyOn)
        } else {
            null
        }

        // Row order is wildcard then limitless.
        val statsList = listOfNotNull(wildCardItem, limitlessItem)

        OtherUserTeamCompare(cardChipsTitle, statsList)
    }

    /**
     * Appends a space and then "(c)" for captains (isCaptain == 1), so a non-captain's name keeps
     * a trailing space, e.g. "Name ".
     */
    private fun getPlayerNameAlongWithCaptainTag(player: Player, store: Store): String {
        return player.pDName.plus(" ")
            .plus(if (player.isCaptain == 1) "(c)" else "")
    }

    /**
     * Produces the transfers cell for one team. If transfers are free this matchday, the cell
     * shows the translated "Unlimited" label; otherwise it shows the substitution count plus any
     * negative points in parentheses.
     */
    private fun getTransferCountBasedOnTeam(matchdayId: Int, userTeam: UserTeam): Pair<StatsCompareTitleText.SpannableText, String?> {
        val countText: String
        var pointText: String? = null

        val config: Config? = store.config
        val unlimited = config?.unlimitedTransferMDs

        // Because && binds tighter than ||, each clause is its own reason for unlimited transfers.
        // The reasons are: the matchday is listed in unlimitedTransferMDs, it is matchday 1, the
        // wildcard is taken for this matchday, booster one is active and taken for this matchday,
        // or isAccounting is 0.
        val isNotUnlimited = !((config != null && unlimited != null) && unlimited.contains(matchdayId) || matchdayId == 1 || userTeam.userWildCardMatchday == matchdayId && userTeam.isWildCardTaken == 1 || userTeam.boosterOneMdID == matchdayId && userTeam.isBoosterOneActive == 1 && userTeam.isBoosterOneTaken == 1 || userTeam.isAccounting == 0)

        if (isNotUnlimited) {
            val substitutionPoint = userTeam.userSubNegativePoints
            val substitutionCount = userTeam.userSubstitutions?.toString() ?: "0"

            // A penalty appears only when userSubNegativePoints is below zero. For example, 3
            // substitutions with -4.0 give "3 " followed by the -4 points label in parentheses; a
            // null or zero penalty gives just "3".
            if ((substitutionPoint ?: 0.0) < 0) {
                pointText = "" + "(" + substitutionPoint?.withPointsLabel(store) + ")"
            }
            // A missing substitution count is shown as "0".
            countText = substitutionCount + if (pointText == null) "" else " $pointText"
        } else {
            countText = store.getTranslation("unlimited") { "Unlimited" }
            pointText = null
        }

        // The penalty text is passed as the highlighted part of the spannable, with text02 colour
        // and 12.getPx() size. Both values are null when there is no penalty.
        val transfersPointsTitle = StatsCompareTitleText.SpannableText(countText, pointText, pointText?.let { R.color.uclfantasy_text02_on_light }, pointText?.let { 12.getPx() })

        // The second element is always null, so callers get no separate detail text for transfers.
        return Pair(transfersPointsTitle, null)
    }

    /**
     * Entry point for the comparison sections. It returns an empty list when the config is
     * missing. Each section builder runs one after another in this coroutine, and the result order
     * is matchday, league, general, then chips, with absent sections dropped.
     */
    suspend fun compareStats(
        leagueInfoBundle: LeagueInfoBundle?, matchDay: MatchDayUiModel, myTeam: UserTeam,
        opponentTeam: UserTeam, myTeamLeaderboard: OtherUserLeaderboardItemBundle?,
        opponentTeamLeaderboard: OtherUserLeaderboardItemBundle?
    ): List<OtherUserTeamCompare> = withContext(Dispatchers.Default) {
        val config = store.config ?: return@withContext emptyList()
        // Each section's enabled stat keys are looked up by the section's enum key; a missing or
        // empty list turns that section off.
        val matchDayStats = config.otherUserCompareStats[OtherUserTeamCompareStatEnum.MATCH_DAY_STAT.keys]
        val generalStats = config.otherUserCompareStats[OtherUserTeamCompareStatEnum.GENERAL_STAT.keys]
        val leagueStats = config.otherUserCompareStats[OtherUserTeamCompareStatEnum.LEAGUE_STAT.keys]
        val chipsStats = config.otherUserCompareStats[OtherUserTeamCompareStatEnum.CHIP_STAT.keys]

        val matchDayStatsDeferred = matchDayStats?.takeIf { it.isNotEmpty() }?.let { getMatchDayStats(matchDay, myTeam, opponentTeam, store, it) }
        val generalStatsDeferred = generalStats?.takeIf { it.isNotEmpty() }?.let { getGeneralStats(myTeam, opponentTeam, it) }
        // The league section needs a league bundle that is not a public league, plus leaderboard
        // bundles for both teams; if any of these is missing, the section is skipped.
        val leagueStatsDeferred = leagueStats?.takeIf { it.isNotEmpty() }
            ?.takeIf { leagueInfoBundle != null && !leagueInfoBundle.isPublicLeague }
            ?.let {
                if (myTeamLeaderboard == null || opponentTeamLeaderboard == null) return@let null
                getLeagueState(matchDay.matchDay, myTeamLeaderboard, opponentTeamLeaderboard, it)
            }
        val chipsStatsDeferred = chipsStats?.takeIf { it.isNotEmpty() }?.let { getChipsStats(matchDay, myTeam, opponentTeam, store, it) }

        listOfNotNull(matchDayStatsDeferred, leagueStatsDeferred, generalStatsDeferred, chipsStatsDeferred)
    }

    /**
     * Flags the user's players who also appear in the opponent's squad, for the comparison view.
     * The map returns the same Player objects it changes, so pIndex reset to null and isDisabled
     * are written onto the players of the passed-in myTeam as well as the copy. For example, ids
     * [1, 2, 3] against [2, 5] with isNeeded true disable only player 2; with isNeeded false no
     * player is disabled.
     */
    fun compareTeam(myTeam: UserTeam, opponentTeam: UserTeam, isNeeded: Boolean): TeamComparison {
        val myTeamPlayerIds = (myTeam.players ?: emptyList()).map { it.id }
        val commonPlayers = opponentTeam.players?.filter { myTeamPlayerIds.contains(it.id) }
            ?.map { it.id } ?: emptyList()
        val myTeamList = myTeam.players?.map { player ->
            player.pIndex = null
            player.isDisabled = if (isNeeded) commonPlayers.contains(player.id) else false
            player
        }
        // A null squad becomes an empty list in the copy; the opponent team is passed through
        // unchanged.
        return TeamComparison(myTeam.copy(players = myTeamList ?: emptyList()), opponentTeam)
    }

    /**
     * Pairs the adjusted user team with the opponent team for the caller.
     */
    data class TeamComparison(
        val myTeam: UserTeam,
        val opponentTeam: UserTeam
    )
}
