/*
 * Builds the ordered list of home overview cards for one gamer card. toList maps the gamer card's
 * trCode to a scenario through the store config, takes that scenario's configured card types, and
 * removes the league and season-point types for users who are anonymous or have no team. It then
 * walks the remaining types in config order and calls one private builder per type; a builder that
 * returns null leaves its slot out. A sponsor banner, when one is given, goes in front after the
 * loop. The builders share only the Store (config and translations) and keep nothing between
 * calls, and getPlayerListData filters the player rows for the manage-team card.
 */
package com.bradara.calmetra.uclfantasy.business.domain.overview

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.GamerCard
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.GamerCardLeague
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.MDStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.ScenarioCodeEnum
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.getTotalMds
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.toTrendEnum
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.injectLivePlayerScore
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.domain.overview.EotUserState.ANONYMOUS
import com.bradara.calmetra.uclfantasy.business.domain.overview.EotUserState.LOGGED_IN_WITH_TEAM
import com.bradara.calmetra.uclfantasy.business.domain.overview.EotUserState.LOGGED_IN_WO_TEAM
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.helper.date.CalendarUtils
import com.bradara.calmetra.uclfantasy.framework.helper.date.convertCestToLocal
import com.bradara.calmetra.uclfantasy.framework.helper.date.FantasyRelativeTimeFormatter
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPtsTransKey
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo
import com.bradara.calmetra.uclfantasy.framework.ui.tutorial.NewLoginEnum
import com.bradara.calmetra.uclfantasy.framework.view.compose.toStatItems
import java.io.Serializable
import java.util.Locale
import kotlin.math.abs

/**
 * Holds no mutable state; each toList call derives its cards only from its arguments and the
 * Store.
 */
object GamerCardStringToOverviewCards {

    private const val TAG = "GamerCardToOverviewCard"

    /**
     * Returns cards in the order the config lists their types for the current scenario, with the
     * sponsor banner first when sponsor is non-null. With no config or no entry for the scenario
     * the type list is empty, and the result is then only the sponsor banner, or nothing.
     */
    fun toList(
        store: Store,
        gamerCard: GamerCard,
        userStats: LivePlayerPoints?,
        sponsor: Sponsor?,
        dismissibleCardVersion: String,
        seasonStats: List<SeasonStats>,
        potmPlayerList: List<POTMPlayer>,
        notificationsEnabled: Boolean,
        showLiveWidgetCard: Boolean,
        user: User?,
        relativeTimeFormatter: FantasyRelativeTimeFormatter,
        newJoineeLeagueList: List<String>,
        determineUserLoginState: NewLoginEnum,
        userSeasonRecapLogInUser:com.bradara.calmetra.core.library.model.User?
    ): List<Card> {
        val cards = mutableListOf<Card>()
        val config = store.config
        // Only an exact match on trCode sets this; the league, MD status and season-point builders
        // use it to mark end-of-tournament cards, and the league builder uses it to drop the
        // create/join item.
        val isPostTournament = gamerCard.trCode == ScenarioCodeEnum.POST_TOURNAMENT.value


        // Config maps the trCode to a scenario key; with no mapping the scenario is null and the
        // card list lookup below falls back to an empty list.
        val scenario = config?.homeCards?.scenarioCode?.get(gamerCard.trCode)
        // isTeamExists 1 means a team exists and 0 means none; a null user, or any other value,
        // counts as ANONYMOUS. buildEotLoginCard repeats this rule on its own.
        val eotUserState = if (user != null && user.isTeamExists == 1) {
            EotUserState.LOGGED_IN_WITH_TEAM
        } else if (user != null && user.isTeamExists == 0) {
            EotUserState.LOGGED_IN_WO_TEAM
        } else
            ANONYMOUS

        val cConfig = config?.homeCards?.cardList?.get(scenario) ?: listOf()
        // Config names that toHomeCardTypeEnum cannot map come back null and are dropped, so an
        // unknown card name in config is skipped and does not fail the build.
        val cCardList = cConfig.map { it.toHomeCardTypeEnum() }.filterNotNull()
        // A mutable copy, so the state check below can remove types without touching the mapped
        // config list.
        val cards2Show = cCardList.toMutableList()

        // remove drops only the first match, so a type listed twice in config keeps one copy for
        // these users. Users with a team keep every configured type.
        when(eotUserState){
            ANONYMOUS -> {
                cards2Show.remove(OverviewCardTypeEnum.LEAGUE)
                cards2Show.remove(OverviewCardTypeEnum.SEASON_POINTS)
            }
            LOGGED_IN_WO_TEAM -> {
                cards2Show.remove(OverviewCardTypeEnum.LEAGUE)
                cards2Show.remove(OverviewCardTypeEnum.SEASON_POINTS)
            }
            LOGGED_IN_WITH_TEAM -> {}
        }

        // Each type yields at most one card, so a type repeated in config produces that card
        // twice; a null from any branch skips the type.
        for (cardType in cards2Show) {
            val card = when (cardType) {

                OverviewCardTypeEnum.DISMISSIBLE -> buildDismissibleCard(store, dismissibleCardVersion)

                OverviewCardTypeEnum.TEAM -> buildTeamCard(gamerCard, userStats, showLiveWidgetCard, store, relativeTimeFormatter)


                OverviewCardTypeEnum.EDITORIAL -> {
                    // On the GH host the editorial card is built whenever config lists it;
                    // elsewhere only when enableEditorialCardAndroidUCL is true. Both use the
                    // configured carousel tag, or "GAMING.HUB.NEWS" when that is null.
                    if(FantasyCalmeTraConstant.isGHHost()) {
                        Card.EditorialCard(store.config?.editorialCarouselTag ?: "GAMING.HUB.NEWS")
                    } else {
                        if (store.config?.enableEditorialCardAndroidUCL == true) {
                            Card.EditorialCard(store.config?.editorialCarouselTag ?: "GAMING.HUB.NEWS")
                        } else {
                            null
                        }
                    }
                }

                OverviewCardTypeEnum.LEAGUE -> buildLeaguesCard(gamerCard, isPostTournament, store,newJoineeLeagueList)

                OverviewCardTypeEnum.MDSTATUS -> buildMDStatusCard(store, gamerCard, isPostTournament)

                OverviewCardTypeEnum.SEASON_POINTS -> buildSeasonPointCard(store, gamerCard, isPostTournament)

                // This and the next two app cards are built only off the GH host; on it the branch
                // returns null and the slot is dropped. Each takes its label from a fixed
                // translation key.
                OverviewCardTypeEnum.UCL_APP_MATCHES -> {
                    if (FantasyCalmeTraConstant.isGHHost()) {
                        null
                    } else {
                        Card.UCLMatchesCard(store.getTranslation("uclAppMatches"))
                    }
                }

                OverviewCardTypeEnum.UCL_APP_RULES -> {
                    if (FantasyCalmeTraConstant.isGHHost()) {
                        null
                    } else {
                        Card.UCLRulesCard(store.getTranslation("uclAppRules"))
                    }
                }

                OverviewCardTypeEnum.UCL_APP_SETTINGS -> {
                    if (FantasyCalmeTraConstant.isGHHost()) {
                        null
                    } else {
                        Card.UCLSettingsCard(store.getTranslation("uclAppSettings"))
                    }
                }

                // A null adUnitId still yields an AdBanner, with an empty id.
                OverviewCardTypeEnum.SPONSOR_BANNER -> Card.AdBanner(store.adUnitId ?: "")


                // No card is ever built for this type, so it never reaches the result even when
                // config lists it.
                OverviewCardTypeEnum.PS5_BANNER -> null

                OverviewCardTypeEnum.EOTCardType -> {
                    // The match day comes from the store's current match day, not from the gamer
                    // card; a null trCode becomes an empty season string.
                    val mdId = store.currentMatchDayId.value.toInt()
                    val season = gamerCard.trCode ?: ""
                        buildEotLoginCard(store,user,mdId,season)
                }

                OverviewCardTypeEnum.SEASON_STATS -> {
                    // Buttons follow the order of config.eotStatsCards, not of seasonStats. A name
                    // with no matching stat is skipped, and if several stats share a name only the
                    // first is used. E.g. config [a, b] with stats [b, c] gives one button, b,
                    // whose cardName is translated into cardNameTransText. Without config the
                    // carousel gets no buttons.
                    val buttons = if (config != null) {
                        val statsCardsList = config.eotStatsCards ?: listOf()
                        statsCardsList.mapNotNull { cardName ->
                            seasonStats.find { it.cardName == cardName }
                        }.map { stat ->
                            stat.copy(
                                cardNameTransText = store.getTranslation(stat.cardName ?: "")
                            )
                        }
                    } else {
                        emptyList<SeasonStats>()
                    }

                    // A gamer card without a matchDay is shown as match day 1.
                    Card.StatsCarouselCard(
                        seasonStats = buttons,
                        matchDay = gamerCard.matchDay ?: 1
                    )
                }


               OverviewCardTypeEnum.PLAYER_OF_THE_MATCH -> {
                    // An empty POTM list drops the card. The subtitle key is built from ptGameday,
                    // e.g. ptGameday 4 reads "ls_rd4", while ptCalMdId comes from
                    // pointCalGamedayId; both default to 1 when null.
                    if (potmPlayerList.isNotEmpty()) {
                        val potmTitle = store.getTranslation("playerOfTheMatch") { "Player of the Match" }
                        val gameDayId = gamerCard.pointCalGamedayId ?: 1
                        val potmDescription = store.getTranslation("ls_rd${gamerCard.ptGameday ?: 1}")

                        val potmViewAllTxt = store.getTranslation("see_previous_winners") { "See previous winners" }

                        Card.PlayerOfTheMatchCard(
                            title = potmTitle,
                            subTitle = potmDescription,
                            button = potmViewAllTxt,
                            potmPlayerList = potmPlayerList,
                            ptCalMdId = gameDayId
                        )
                    } else {
                        null
                    }
                }

                OverviewCardTypeEnum.AVG_MD_SCORE_GRAPH ->{
                    Logger.i("All Md Points:${gamerCard.allMdPoinst.size}")
                    // The graph needs at least three match-day points; with two or fewer the card
                    // is left out. The user's points and the average points are each converted to
                    // stat items with the store and passed as two series.
                    if(gamerCard.allMdPoinst.size >= 3) {
                        val myMdPoints = gamerCard.allMdPoinst.toStatItems(store)
                        val avgMdPoints = gamerCard.avgMdPoints.toStatItems(store)
                        Card.MDScoreGraph(
                            store = store,
                            statsItems = myMdPoints,
                            avgStatsItems = avgMdPoints
                        )
                    }else{
                        null
                    }

                }

                OverviewCardTypeEnum.TOT_PTS_AND_GLOBAL_RANK -> {
                    // The card shows only the size of the rank change through abs below; the
                    // direction comes from trTrend. E.g. trRank 120 and trPrevRank 150 give -30,
                    // shown as 30.
                    val rankDifference = gamerCard.trRank - gamerCard.trPrevRank
                    val teamName = gamerCard.teamName ?: ""
                    val totalPoints =
                        gamerCard.trPoints?.scaleTo()?.toString() ?: "0"
                    val globalRank = gamerCard.trRank.toString()
                    // trTrend is turned into an Int and then into a TrendEnum; a null trTrend
                    // falls back to NEUTRAL.
                    val trendValue = gamerCard.trTrend?.toInt()?.toTrendEnum() ?: TrendEnum.NEUTRAL
                    val rankDiffIcon = gamerCard.trTopPer
                    // Mean of the average match-day points as a Double; the empty check returns
                    // 0.0 rather than computing 0.0 / 0, which is NaN. E.g. points 40, 50 and 60
                    // give 150 / 3 = 50.0.
                    val avgPoint = if (gamerCard.avgMdPoints.isEmpty()) 0.0 else gamerCard.avgMdPoints.sumOf { it.points.toDouble() } / gamerCard.avgMdPoints.size
                    Card.TotalPointAndGlobalRankCard(
                        title = teamName,
                        totalPts = totalPoints,
                        globalRank = globalRank,
                        top = rankDiffIcon,
                        rankFluctuation = abs(rankDifference),
                        globalRankTrend = trendValue,
                        averagePts = avgPoint
                    )
                }

                OverviewCardTypeEnum.NOTIFICATION_REMINDER_CARD -> {
                   // The reminder is built only when notificationsEnabled is true; both texts fall
                   // back to the English defaults in the lambdas when a translation is missing.
                   if(notificationsEnabled) {
                       val reminderCardDesc = store.getTranslation("never_miss_noti_desc") { "Never miss a transfer deadline" }
                       val reminderBtnTxt = store.getTranslation("never_miss_noti_btn") { "Turn on notifications" }
                       Card.NotificationMessageCard(
                           desc = reminderCardDesc,
                           buttonText = reminderBtnTxt
                       )
                   }else{
                       null
                   }
                }

                OverviewCardTypeEnum.EOT_PROMO_SLIDER -> {
                    // Passes the state worked out above; see buildEotSlide.
                    buildEotSlide(store, eotUserState)
                }

                OverviewCardTypeEnum.EOT_DREAM_TEAM ->{
                    buildEotDreamTeam(store)
                }

                OverviewCardTypeEnum.EOT_SEASON_SCORE_CARD -> {
                    // The card is built only for users with a team; see buildEotSeasonScoreCard
                    // for the number formats.
                    buildEotSeasonScoreCard(store, user, gamerCard.teamName.toString(),gamerCard.trPoints,gamerCard.trRank.toString())
                }

                OverviewCardTypeEnum.USER_SEASON_RECAP -> {
                    // Logged-out users get no recap card here, so this call never asks
                    // buildUserSeasonRecap for the LOGOUT_USER state.
                    if (determineUserLoginState != NewLoginEnum.LOGOUT_USER)
                        buildUserSeasonRecap(store, determineUserLoginState,userSeasonRecapLogInUser)
                    else
                        null
                }
            }
            if (card != null) cards += card
        }
        val result = cards.toMutableList()
        // The banner is inserted at index 0 after the loop, so it leads the list wherever the
        // other types sit in config.
        if (sponsor != null) {
            result.add(0, buildSponsorBanner(sponsor))
        }
        return result
    }

    /**
     * Uses only the first config entry with isVisible true. Returns null when none is visible, or
     * when that entry's version equals the version the user has already viewed, so the same card
     * shows again only once its config version changes.
     */
    private fun buildDismissibleCard(
        store: Store,
        viewedDismissibleCardVersion: String
    ): Card.DismissibleCard? {
        val dismissibleCardConfig = store.config?.dismissibleCards?.firstOrNull { it.isVisible == true }
        if(dismissibleCardConfig == null || dismissibleCardConfig.version == viewedDismissibleCardVersion) return null
        // Each text falls back to an empty string when its config key is null or its translation
        // is missing.
        var desc = store.getTranslation(dismissibleCardConfig.desc1Trans?:"") { "" }
        val desc2P1 = store.getTranslation(dismissibleCardConfig.desc2Part1Trans?:"") { "" }
        val desc2P2 = store.getTranslation(dismissibleCardConfig.desc2Part2Trans?:"") { "" }

        // desc2P1 goes after a blank line when desc1 has text, or stands alone when desc1 is
        // empty; desc2P2 is added with a space only when desc2P1 is present. E.g. "A", "B", "C"
        // give "A\n\nB C", while "", "", "C" give "" because part two depends on its first part.
        if (desc2P1.isNotBlank()) {
            desc = desc.plus(
                if (desc.isEmpty()) {
                    desc2P1
                } else {
                    "\n\n" + desc2P1
                }
            )

            if (desc2P2.isNotBlank()) {
                desc = desc + " " + desc2P2
            }
        }

        // Each optional flag defaults to false and each missing string to empty, except route and
        // redirectionUrl, which pass through as they are.
        return Card.DismissibleCard(
            title = store.getTranslation(dismissibleCardConfig.titleTrans?:"") { "" },
            desc = desc,
            buttonText = store.getTranslation(dismissibleCardConfig.buttonTrans?:"") { "" },
            hasButton = dismissibleCardConfig.hasButton ?:false,
            isDismissible = dismissibleCardConfig.isDismissible ?: false,
            isUrgent = dismissibleCardConfig.isUrgent ?:false,
            inAppRedirection = dismissibleCardConfig.inAppRedirect ?:false,
            dismissCardAfterRedirection = dismissibleCardConfig.dismissOnButton ?: false,
            route = dismissibleCardConfig.buttonRedirectPage,
            redirectionUrl = dismissibleCardConfig.buttonRedirectLink,
            redirectionUrlTitle = store.getTranslation(dismissibleCardConfig.buttonRedirectLinkHeader?:"") { "" },
            persistKey = dismissibleCardConfig.persistKey?:"",
            version = dismissibleCardConfig.version ?: ""
        )
    }

    /**
     * Works out the user state with the same rule as toList, then picks the title, the description
     * and the left button text for it; only a logged-in user without a team gets a null button
     * text.
     */
    private fun buildEotLoginCard(
        store: Store,
        user: User?,
        matchDayId: Int,
        season: String,
    ): Card.EotLoginCard {
        val eotUserState = if (user != null && user.isTeamExists == 1) {
            LOGGED_IN_WITH_TEAM
        } else if (user != null && user.isTeamExists == 0) {
            LOGGED_IN_WO_TEAM
        } else {
            ANONYMOUS
        }
        // Declared without a value and set in every branch of the when below, so it is assigned
        // before the card uses it.
        val leftBtnTxt: String?
        val title = when (eotUserState) {
            ANONYMOUS -> {
                leftBtnTxt = store.getTranslation("EOTLogin") { "Login" }
                store.getTranslation("EOTJoinUsTitle") { "Join us next season for more Fantasy drama" }
            }

            LOGGED_IN_WO_TEAM -> {
                leftBtnTxt = null
                store.getTranslation("loggedInEOTJoinUsTitle") { "Join us next season for more Fantasy drama" }
            }

            LOGGED_IN_WITH_TEAM -> {
                leftBtnTxt = store.getTranslation("EOTViewTeam") { "View team" }
                store.getTranslation("EOTOverviewCardTitle") { "Check your team\u2019s final score" }
            }
        }
        val description = when (eotUserState) {
            ANONYMOUS -> {
                store.getTranslation("EOTcomeBackDes") { "It\u2019s been an amazing season \u2013 come back in September to start afresh!" }
            }

            LOGGED_IN_WO_TEAM -> {
                store.getTranslation("loggedInEOTComeBackDes") { "It\u2019s been an amazing season \u2013 come back in September to start afresh!" }
            }

            LOGGED_IN_WITH_TEAM -> {
                store.getTranslation("EOTOverviewCardDes") { "It\u2019s been an amazing season \u2013 where did your team end up?" }
            }
        }
        var eotBannerImgUrl : String?   = null
        // The banner URL is built only when config exists: eotHeaderImg plus the banner image
        // version as a query, e.g. "img.png" and version 3 give "img.png?v=3". Without config the
        // card gets a null image.
        if(store.config != null){
            val url = store.config!!.eotHeaderImg
            val imgVersion = store.config?.imgVersions
            eotBannerImgUrl = "$url?v=${imgVersion?.eOTBannerImg}"
        }


        return Card.EotLoginCard(
            title = title,
            desc = description,
            buttonText = leftBtnTxt,
            state = eotUserState,
            mdId = matchDayId,
            trCode = season,
            bgImageUri = eotBannerImgUrl
        )
    }

    /**
     * Picks by trCode first: LIVE goes to the live card and POINTS_BEING_CALCULATED to the
     * top-performer card. Otherwise a manage-team card is built only when utCode matches a
     * TeamCardEnum name, ignoring case; with no match it returns null and the team slot is
     * dropped.
     */
    private fun buildTeamCard(
        cardPayload: GamerCard,
        liveUserStats: LivePlayerPoints?,
        showLiveWidgetCard: Boolean,
        store: Store,
        relativeTimeFormatter: FantasyRelativeTimeFormatter
    ): Card? {
        val utCode = cardPayload.utCode
        val trCode = cardPayload.trCode
        if(trCode == ScenarioCodeEnum.LIVE.value) {
            return buildLiveTeamCard(cardPayload, liveUserStats, showLiveWidgetCard, store)
        }
        if (trCode == ScenarioCodeEnum.POINTS_BEING_CALCULATED.value) {
            return GamerCardToTopPerformerCard.build(cardPayload, liveUserStats, store)
        }
        val teamCardEnum = TeamCardEnum.values().firstOrNull { it.name.lowercase() == utCode?.lowercase() } ?: return null
        return buildManageTeamCard(cardPayload, store, relativeTimeFormatter)
    }

    /**
     * Lists the starting players who have a live points entry, with live scores injected, counts
     * them for the label and sums their live points.
     */
    private fun buildLiveTeamCard(
        cardPayload: GamerCard,
        liveUserStats: LivePlayerPoints?,
        showLiveWidgetCard: Boolean,
        store: Store
    ): Card.LiveTeamCard {
        val currTeam = if (cardPayload.playerDetails != null) {
            // Players are kept only when liveUserStats.totalPoints has an entry under their
            // playerid as a string and their benchposition is 0. With null liveUserStats every
            // lookup is null, so the list ends up empty.
            cardPayload.playerDetails.filter { liveUserStats?.totalPoints?.get(it.playerid.toString()) != null }
                .filter { it.benchposition == 0 }
                .map { it.injectLivePlayerScore(liveUserStats) }
        } else {
            null
        }

        val notes = "${store.getTranslation("noPlayerIs")}"

        // No players (null or empty list) gives the noPlayerIs text; one player uses the singular
        // txtPlayer word and more use txtPlayers, e.g. 3 players read as "3", the txtPlayers text
        // and the txtInPlay text.
        val noOfPlayerInPlay = if (currTeam.isNullOrEmpty()) {
            notes
        } else if (currTeam.size == 1) {
            "%s %s %s".format(
                currTeam.size,
                store.getTranslation("txtPlayer"),
                store.getTranslation("txtInPlay")
            )
        } else if (currTeam.size > 1) {
            "%s %s %s".format(
                currTeam.size,
                store.getTranslation("txtPlayers"),
                store.getTranslation("txtInPlay")
            )
        } else {
            notes
        }
        val ctaTxt = store.getTranslation("viewTeam")
        val processLabel = store.getTranslation("ptsCalcInProgg")
        val inProgTxt = store.getTranslation("inProg")


        // Sums the injected live points, or 0 when there is no list; a total of 0 leaves pts null
        // so no points text is shown. E.g. 7 and 5 give "12" followed by the translation of
        // getPtsTransKey(12).
        val totalLivePoints = currTeam?.map { it.livePlayerPoint }?.sum() ?: 0
        val ptsTrans = store.getTranslation(getPtsTransKey(totalLivePoints))
        val livePts = if (totalLivePoints == 0) null else "%s %s".format(totalLivePoints, ptsTrans)

        // A null player list is passed as empty, and a missing matchDay as 1.
        return Card.LiveTeamCard(
            playerInActionLabel = noOfPlayerInPlay,
            buttonText = ctaTxt,
            playingPlayersList = currTeam ?: listOf(),
            isMatchPosted = showLiveWidgetCard,
            pointCalculationTrans = processLabel,
            pointCalcInProgressTrans = inProgTxt,
            pts = livePts,
            mdId = cardPayload.matchDay ?: 1,
            utCode = cardPayload.utCode
        )
    }

    /**
     * End-of-tournament rank summary carried by the league card: trend, rank as text, and player
     * count as text. It is Serializable so it can travel with the card.
     */
    data class TrEot(val trTrend:TrendEnum?,val trRank:String, val trPlayers:String): Serializable

    /**
     * Joins the last-matchday leagues and the current leagues into one list, last-matchday ones
     * first, and turns each into a league item. It then decides whether the card exists at all and
     * whether a create/join item follows them.
     */
    private fun buildLeaguesCard(cardPayload: GamerCard, isPostTournament: Boolean, store: Store, newJoineeLeagueList: List<String>): Card.LeagueCard? {
        val lst = cardPayload.lasLeagues.toMutableList()
        // Counted before the current leagues are appended, so it marks the boundary: with 2 last
        // and 3 current leagues, indices 0 and 1 are last-matchday.
        val lastLeagues = lst.size
        if(cardPayload.curLeagues.isNotEmpty()) lst.addAll(cardPayload.curLeagues)

        val leagues = lst.mapIndexed { i: Int, item: GamerCardLeague ->
            val isLastLeagueMd = (i < lastLeagues)
            val hasTrand = item.trend != null && item.trend != ""
            when {
                // Last-matchday leagues, and leagues with a null or empty trend, become
                // relaunch/view items; isLastSeason is set only for last-matchday ones. At end of
                // tournament, leagues with one member or fewer (null counts as 0) are left out.
                isLastLeagueMd || !hasTrand -> if(!(store.isEot && (item.members ?: 0 ) <= 1)) LeagueItem.RelaunchAndViewLeague(
                    gamerCardLeague = item, isLastSeason = isLastLeagueMd,
                    relaunchText = store.getTranslation("relaunch"),
                    viewText = store.getTranslation("viewLabel"),
                    isNewJoinee = newJoineeLeagueList.contains(item.leagueId.toString())
                ) else null

                else -> if(!(store.isEot && (item.members ?: 0 ) <= 1)) LeagueItem.League(item, isNewJoinee = newJoineeLeagueList.contains(item.leagueId.toString())) else null
            }
        }.filterNotNull().toMutableList()
        // An empty list gives null only after the tournament or at end of tournament; in other
        // phases an empty league card is still built.
        if(leagues.isEmpty() && (isPostTournament || store.isEot)) return null
        val leagueList = leagues.toMutableList()
        // The create/join item goes last, only outside post-tournament and end of tournament, and
        // only when at least one league item exists.
        if(!isPostTournament && !store.isEot && leagueList.isNotEmpty()) {
            leagueList.add(LeagueItem.CreateOrJoinLeague(createOrJoinText = store.getTranslation("createAndJoinLeague")))
        }

        // trEot is filled only after the tournament, from the card's trend, rank and player count;
        // a null player count becomes empty text.
        return Card.LeagueCard(
          leagueItems = leagueList,
            trEot = if (isPostTournament) TrEot(cardPayload.trendEnum,cardPayload.trRank.toString(), cardPayload.trPlayers?:"") else null,
            leagueTitle = store.getTranslation("yourLeagues"),
            viewLeagueBtnText = store.getTranslation("gotoLeague"),
            store = store
        )
    }

    /**
     * The title key is built from isFixturePtCardGDID, e.g. 5 reads "ls_rd5"; the same id, or 0
     * when null, is passed as ptFixtureMDId.
     */
    private fun buildMDStatusCard(store: Store, cardPayload: GamerCard, isPostTournament: Boolean): Card.MDStatusCard {
        val md = store.getTranslation("ls_rd${cardPayload.isFixturePtCardGDID}")

        // FIXTURE shows the number of match days from getTotalMds, and POINTS shows gdPoints with
        // null as 0.
        val txtMatches = when (cardPayload.mdStatusEnum) {
            MDStatusEnum.FIXTURE -> getTotalMds(cardPayload).toString()
            MDStatusEnum.POINTS -> (cardPayload.gdPoints ?: 0).toString()
        }
        // For FIXTURE, 0 or 1 match days use the singular text and more use the plural; for
        // POINTS, pointsSoFar is used while ptGameday equals gameDay, otherwise pointScored.
        val txtNumberDesc = when (cardPayload.mdStatusEnum) {
            MDStatusEnum.FIXTURE -> if (getTotalMds(cardPayload) <= 1) {
                store.getTranslation("dayOfMatches")
            } else {
                store.getTranslation("daysOfMatches")
            }
            MDStatusEnum.POINTS -> {
                if (cardPayload.ptGameday == cardPayload.gameDay) {
                    store.getTranslation("pointsSoFar")
                } else {
                    store.getTranslation("pointScored")
                }
            }
        }

        // Up to five score rows, one for each md date that is non-empty, in md1 to md5 order. Each
        // label turns the local date with offset from "MM/dd/yyyy HH:mm:ss" into the "EEE d MMM"
        // form, or empty when conversion gives null.
        val scores = mutableListOf<ScoreData>()
        if (cardPayload.md1Date?.isNotEmpty() == true) scores.add(ScoreData(label = CalendarUtils.convertDateStringToSpecifiedDateString(cardPayload.md1DateLocalWithOffset.orEmpty(), "MM/dd/yyyy HH:mm:ss", "EEE d MMM").orEmpty(), ptsWithPtsLabel = toPointsWithPtsText(cardPayload.md1Points, store), pts = cardPayload.md1Points))
        if (cardPayload.md2Date?.isNotEmpty() == true) scores.add(ScoreData(label = CalendarUtils.convertDateStringToSpecifiedDateString(cardPayload.md2DateLocalWithOffset.orEmpty(), "MM/dd/yyyy HH:mm:ss", "EEE d MMM").orEmpty(), ptsWithPtsLabel = toPointsWithPtsText(cardPayload.md2Points, store), pts = cardPayload.md2Points))
        if (cardPayload.md3Date?.isNotEmpty() == true) scores.add(ScoreData(label = CalendarUtils.convertDateStringToSpecifiedDateString(cardPayload.md3DateLocalWithOffset.orEmpty(), "MM/dd/yyyy HH:mm:ss", "EEE d MMM").orEmpty(), ptsWithPtsLabel = toPointsWithPtsText(cardPayload.md3Points, store), pts = cardPayload.md3Points))
        if (cardPayload.md4Date?.isNotEmpty() == true) scores.add(ScoreData(label = CalendarUtils.convertDateStringToSpecifiedDateString(cardPayload.md4DateLocalWithOffset.orEmpty(), "MM/dd/yyyy HH:mm:ss", "EEE d MMM").orEmpty(), ptsWithPtsLabel = toPointsWithPtsText(cardPayload.md4Points, store), pts = cardPayload.md4Points))
        if (cardPayload.md5Date?.isNotEmpty() == true) scores.add(ScoreData(label = CalendarUtils.convertDateStringToSpecifiedDateString(cardPayload.md5DateLocalWithOffset.orEmpty(), "MM/dd/yyyy HH:mm:ss", "EEE d MMM").orEmpty(), ptsWithPtsLabel = toPointsWithPtsText(cardPayload.md5Points, store), pts = cardPayload.md5Points))

        return Card.MDStatusCard(
            title = md,
            totPoints = txtMatches,
            totPointsSupportingText = txtNumberDesc,
            scoreData = scores,
            ptFixtureMDId = cardPayload.isFixturePtCardGDID ?: 0,
            isEot = isPostTournament,
            store = store
        )
    }

    /**
     * Returns null when there are no match-day points. The total uses lsTrPoints when isTourActive
     * is 0 and trPoints otherwise, each passed through scaleTo(1), and empty text when null.
     */
    private fun buildSeasonPointCard(store: Store, cardPayload: GamerCard, isPostTournament: Boolean): Card.SeasonScoreCard? {
        return if (cardPayload.allMdPoinst.isNotEmpty()) {
            val yourPointsTxt = store.getTranslation("seasonName")
            val seasonTrTp:String = if(cardPayload.isTourActive == 0){
                cardPayload.lsTrPoints?.scaleTo(1) ?: ""
            }else{
                cardPayload.trPoints?.scaleTo(1) ?: ""
            }
            val totalPointsTxt = store.getTranslation("totalpts")
            // One row per match-day entry, labelled by the "rd" key for its md, e.g. md 3 reads
            // "rd3"; points are cut to Int for both the text and the value.
            val scores = cardPayload.allMdPoinst.map {
                ScoreData(
                    md = it.md,
                    label = store.getTranslation("rd${it.md}"),
                    ptsWithPtsLabel = toPointsWithPtsText(it.points.toInt(), store),
                    pts = it.points.toInt()
                )
            }
            val viewPointsTxt = store.getTranslation("viewPointLabel") { "View points" }
            Card.SeasonScoreCard(
                title = yourPointsTxt,
                totPoints = seasonTrTp,
                totPointsSupportingText = totalPointsTxt,
                scoreData = scores,
                viewPtsBtnText = viewPointsTxt,
                isEot = isPostTournament
            )
        } else {
            null
        }
    }

    /**
     * Only users with a team (isTeamExists 1) get this card; anyone else gets null. Points are cut
     * to Int, e.g. 123.7 shows as "123", and null points become "0"; a null or blank rank also
     * shows "0".
     */
    private fun buildEotSeasonScoreCard(store: Store,user: User?,teamName: String?,trPoints:Double?,trRank:String?): Card.EotSeasonScoreCard? {
        return if(user != null && user.isTeamExists == 1){

            val seasonTitle = store.getTranslation("overview_seasonCardTtlPts") { "Total pts" }
            val gblRankTitle = store.getTranslation("overview_seasonCardGblRank") { "Global rank" }
            val trPoint = trPoints?.toInt()?.toString() ?: "0"
            val trRank = if(trRank.isNullOrBlank()) "0" else trRank

            Card.EotSeasonScoreCard(
                tvTotalPts = seasonTitle,
                tvGlobalRank = gblRankTitle,
                teamName = teamName.toString(),
                trPoints = trPoint,
                trRank = trRank
            )



        }else{
            null
        }
    }

    private fun buildEotDreamTeam(store: Store): Card.EotDreamTeam? {
        // Built only when config exists and showDreamTeam is true. The image URL template has
        // {lang} replaced by the app language code and {ImageId} by eosImageId, e.g.
        // ".../{lang}/{ImageId}.png" with "en" and 7 gives ".../en/7.png".
        return if(store.config!=null && store.config!!.showDreamTeam){
            var imgUrl = store.config!!.dreamTeamImg
            imgUrl = imgUrl.replace("{lang}",FantasyCalmeTraConstant.languageCode)
            imgUrl = imgUrl.replace("{ImageId}",store.config!!.eosImageId.toString())
            Card.EotDreamTeam(
                url = imgUrl
            )
        }else{
            null
        }
    }

    /**
     * Turns each eotSlider entry from config into a slide with a translated heading and
     * description and an image URL carrying its version as "?v="; slides keep config order.
     * Returns null when config is null.
     */
    private fun buildEotSlide(store: Store,eotUserState: EotUserState): Card.EotPromoSlider? {
        if(eotUserState == LOGGED_IN_WO_TEAM || eotUserState == ANONYMOUS || eotUserState == LOGGED_IN_WITH_TEAM){
            return if (store.config != null) {
                val eotSliderItems = store.config!!.eotSlider.map {
                    val title = store.getTranslation(it.sliderHeading)
                    val description = store.getTranslation(it.sliderDescription)
                    val imageUrl = "${it.uri}?v=${it.imgVersion}"

                    EotSliderUiModel(
                        imageUrl = imageUrl,
                        title = title,
                        desc = description
                    )

                }

                val mainCardTitle = store.getTranslation("EOTWhyPlayFantasy")

                Card.EotPromoSlider(
                    sliderData = eotSliderItems,
                    title = mainCardTitle
                )
            } else {
                null
            }
        }else{
            return null
        }
    }

    /**
     * Fills the recap card for the login state; loginSeasonType 1, 2, 3 and 0 go with
     * PLAYED_LAST_SEASON, MISSED_LAST_SEASON, FIRST_SEASON and LOGOUT_USER. The username in each
     * title comes from userDetail, empty when it is null.
     */
    private fun buildUserSeasonRecap(store: Store,logInState:NewLoginEnum,userDetail:com.bradara.calmetra.core.library.model.User?): Card.SeasonRecapTutorialCard{

        var userBadgeName = ""
        // Last season's top percentage from the store user, 0 when there is no store user or no
        // value.
        val userSeasonRecapTpPercentage = store.user?.lsTrTpPercent ?: 0L

        val availableBadge = store.config?.tutorialCarousel?.userEarnBadges

        // The badge is looked up in userEarnBadges with the percentage as a string key, e.g. 15
        // looks up "15"; a missing entry or missing config gives an empty image.
        userBadgeName = availableBadge?.get(userSeasonRecapTpPercentage.toString()) ?: ""


        when (logInState) {
            NewLoginEnum.PLAYED_LAST_SEASON -> {
                val seasonSubHeading:String
                // A percentage from 0 to 20 inclusive uses the percentage subheading and anything
                // else uses the points one, e.g. 20 shows the percentage and 21 shows last
                // season's points. A missing store user counts as 0 and so gets the percentage
                // form.
                if (userSeasonRecapTpPercentage in 0L..20L) {
                    seasonSubHeading = store.getTranslation("playedSeasonSubHeading1_SeasonRecapCard").replace("{{percentage}}", "${userSeasonRecapTpPercentage}", ignoreCase = false)
                }else{
                    seasonSubHeading = store.getTranslation("playedSeasonSubHeading2_SeasonRecapCard").replace("{{points}}", "${store.user?.lsTrPoints}", ignoreCase = false)
                }
                return Card.SeasonRecapTutorialCard(
                    title = store.getTranslation("playedSeasonHeading_SeasonRecapCard").replace("{{userName}}", userDetail?.username ?: "", ignoreCase = false),
                    subHeading1 = seasonSubHeading,
                    subHeading2 = "",
                    imageUri = userBadgeName,
                    buttonButton1 = store.getTranslation("playedSeasonBtn_SeasonRecapCard"),
                    buttonButton2 = "",
                    loginSeasonType = 1,
                    coreUser = userDetail
                )
            }
            // The missed and first-season cards share the configured recap image, empty when
            // unset, and both carry two button texts.
            NewLoginEnum.MISSED_LAST_SEASON -> {
                return Card.SeasonRecapTutorialCard(
                    title = store.getTranslation("missedSeasonHeading_SeasonRecapCard").replace("{{userName}}", userDetail?.username ?: "", ignoreCase = false),
                    subHeading1 = store.getTranslation("missedSeasonSubHeading1_SeasonRecapCard"),
                    subHeading2 = "",
                    imageUri = store.config?.seasonRecapTutorial?.userSeasonRecapImage?: "",
                    buttonButton1 = store.getTranslation("missedSeasonBtn1_SeasonRecapCard"),
                    buttonButton2 = store.getTranslation("missedSeasonBtn2_SeasonRecapCard"),
                    loginSeasonType = 2,
                    coreUser = userDetail
                )
            }
            NewLoginEnum.FIRST_SEASON -> {
                return Card.SeasonRecapTutorialCard(
                    title = store.getTranslation("firstSeasonHeading_SeasonRecapCard").replace("{{userName}}", userDetail?.username ?: "", ignoreCase = false),
                    subHeading1 = store.getTranslation("firstSeasonSubHeading1_SeasonRecapCard"),
                    subHeading2 = "",
                    imageUri = store.config?.seasonRecapTutorial?.userSeasonRecapImage?: "",
                    buttonButton1 = store.getTranslation("firstSeasonBtn1_SeasonRecapCard"),
                    buttonButton2 = store.getTranslation("firstSeasonBtn2_SeasonRecapCard"),
                    loginSeasonType = 3,
                    coreUser = userDetail
                )
            }
            // Every text is empty here; toList does not ask for this state, but the when still
            // covers it.
            NewLoginEnum.LOGOUT_USER -> {
                return Card.SeasonRecapTutorialCard(
                    title = "",
                    subHeading1 = "",
                    subHeading2 = "",
                    imageUri = "",
                    buttonButton1 = "",
                    buttonButton2 = "",
                    loginSeasonType = 0,
                    coreUser = userDetail
                )
            }
        }
    }

    /**
     * Null points render as "-"; otherwise the number, a space and the translation of
     * getPtsTransKey(points), with "mPts" as the key if that gives null. E.g. 8 gives "8" followed
     * by that key's text.
     */
    private fun toPointsWithPtsText(points: Int?, store: Store): String {
        val ptsTrans = if (points == null) null else getPtsTransKey(points)
        return if (points != null) "%s %s".format(points, store.getTranslation(ptsTrans ?: "mPts")) else "-"
    }

    /**
     * Wraps the sponsor as it is; toList places the result first.
     */
    private fun buildSponsorBanner(sponsor: Sponsor) = Card.SponsorBannerCard(sponsor)


    /**
     * Looks up the TeamCardEnum for utCode again, ignoring case with the root locale, for the
     * title and button keys; the title falls back to the enum's defaultText, then to "-".
     */
    private fun buildManageTeamCard(cardPayload: GamerCard, store: Store, relativeTimeFormatter: FantasyRelativeTimeFormatter): Card.ManageTeamCard {
        val utCode = cardPayload.utCode
        val trCode = cardPayload.trCode
        val teamCard = TeamCardEnum.values().firstOrNull { it.name.lowercase(Locale.ROOT) == utCode?.lowercase(Locale.ROOT) }


        val title = store.getTranslation(teamCard?.trans ?: "") { teamCard?.defaultText ?: "-" }
        var ctaTxt = store.getTranslation(teamCard?.ctaTrans ?: "")
        var transferDeadlineTxt = store.getTranslation("transferDeadline")

        var orgTitle = title
        var ctaTxt2 = ctaTxt



        // UT_TRF during PRE_UNKNOWN_FIXTURE swaps in the free-transfer title and button text; all
        // other cases keep the enum's texts.
        if (utCode == "UT_TRF" && trCode == ScenarioCodeEnum.PRE_UNKNOWN_FIXTURE.value) {
            orgTitle = store.getTranslation("freeTransDeadline")
            ctaTxt2 = store.getTranslation("makeFreeTrans")
        }

        // Substitution cards show the substitution deadline label instead of the transfer one.
        if(utCode ==  "UT_SUB"){
            transferDeadlineTxt =  store.getTranslation("subsDeadline")
        }

        val teamNeedsYou = store.getTranslation("teamNeedsYou")

        // getPlayerListData drops players whose status is BENCH or STARTING_XI, so only the
        // remaining players reach the card.
        val statusSet = listOf<PlayerStatusEnum>(PlayerStatusEnum.BENCH,PlayerStatusEnum.STARTING_XI)
        val deadLineDateConverted = cardPayload.deadLineDate?:""
        // The deadline is converted from CEST to local time using the config offset, 0 without
        // config; a failed conversion gives an empty string. The result feeds both the absolute
        // date and the relative deadline text.
        val deadLineDate = convertCestToLocal(deadLineDateConverted, store.config?.offset?:0, "MM/dd/yyyy HH:mm:ss", "MM/d/yy h:mm:ss a") ?: ""
        val deadLine = relativeTimeFormatter.formatDeadlineCardRelativeTime(deadLineDate,"MM/dd/yyyy HH:mm:ss")

        // Null when the gamer card has no player details.
        val playersDetails = cardPayload.playerDetails?.getPlayerListData(
            utCode,
            statusSet
        )

        return Card.ManageTeamCard(
            cardTitle = orgTitle,
            btnTitle = ctaTxt2,
            deadlineLabel = transferDeadlineTxt,
            dateTimeLocalWithOffset = deadLineDate,
            relativeDateTime = deadLine,
            players = playersDetails,
            utCode = utCode,
            teamNeedsYouText = teamNeedsYou,
            matchDay = cardPayload.matchDay ?:1,

            daysText = store.getTranslation("DAYS"),
            hoursText = store.getTranslation("HOURS"),
            minutesText = store.getTranslation("MINUTES"),

            dayText = store.getTranslation("DAY"),
            hourText = store.getTranslation("HOUR"),
            minuteText = store.getTranslation("MINUTE"),

        )

    }
}

// Players with a status outside statusSet; for substitutions only those without points whose team has not played yet.
private fun List<PlayerDetail>.getPlayerListData(
    utCode: String?,
    statusSet: List<PlayerStatusEnum?>
): List<PlayerDetail>? {
    return if(utCode!= "UT_SUB"){
        // Both branches first drop players whose playerstatus is null and then compare
        // playerStatus against statusSet.
        val playersList = this.filter { it.playerstatus != null }.filter { it.playerStatus !in statusSet }
        playersList
    }else{
        val playersList = this.filter { it.playerstatus != null }.filter { it.playerStatus !in statusSet}
        playersList?.filter { it.overallpoints == null && it.isTeamPlayed == 0 }
    }
}
