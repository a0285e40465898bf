/*
 * Turns a list of fixtures plus the current game day into display rows: one Round per fixture,
 * each holding, per game day, a date header card and a card of match items labelled with a
 * transfer or substitution deadline. For each match it derives a status label first, then a score
 * area that reads that label, then a link that reads the score area, so those three calls must run
 * in that order. The mapper keeps the last live score per match id between calls and flags a match
 * when either goal count has changed since it was last mapped. Translations and config come from
 * the injected Store, with inline English fallbacks when a key is missing.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.matches

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getAggScore
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getCancelStatusTextShort
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getFormattedMatchTime
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getPenaltyScore
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.LiveScoringStateEnum
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.Score
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.helper.date.CalendarUtils
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.MatchLink
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.MatchStatus
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.ScoreUi
import com.bradara.calmetra.uclfantasy.framework.ui.profile.MatchCancelState
import javax.inject.Inject

/**
 * Converts data from [Fixture] and [GameDay] models into
 * [Round] objects, which contain [MatchCard]
 */
class FixturesToMatchesCard @Inject constructor(
    private val store: Store
) {
    /**
     * Keyed by match id and kept for the life of this instance, so a match's first mapping never
     * flags an update because there is no old score yet. An entry is overwritten on each mapping
     * where the match has a non-null live score, and is never removed.
     */
    private var previousLiveScores: HashMap<Int, Score> = hashMapOf()


    /**
     * Get the aggregate or score line for extra time or penalty shoot out (if available)
     */
    private fun getAggregatePenaltyScoreStrip(match: Match, store: Store): String? {
        val aggDescription = match.aggDescription
        if (aggDescription.isNullOrEmpty())
            return null

        // A colon in the description selects the penalty wording. The winner is the home team only
        // when home penalties exceed away penalties; a tie or missing penalty data names the away
        // team. For example, penalties 4-2 give the home name, and "-" is used when that name is
        // null.
        if (aggDescription.contains(":")) {
            val aggScore = getAggScore(match)
            val penaltyScore = getPenaltyScore(match)
            val winningTeamName =
                if ((penaltyScore?.h ?: 0) > (penaltyScore?.a ?: 0)) {
                    match.htName ?: "-"
                } else {
                    match.atName ?: "-"
                }
            // A description containing a colon but neither "aggregate" nor "firstLeg" yields an
            // empty string rather than null.
            return when {
                aggDescription.contains("aggregate") -> {
                    store.getTranslation("aggregate_score_win_on_penalty") {
                        "Agg: {aggHomeScore} - {aggAwayScore}. {winningTeamName} win on penalties ({homePScore} - {awayPScore})"
                    }
                        .replace("{aggHomeScore}", aggScore.h.toString())
                        .replace("{aggAwayScore}", aggScore.a.toString())
                        .replace("{winningTeamName}", winningTeamName)
                        .replace("{homePScore}", (penaltyScore?.h ?: 0).toString())
                        .replace("{awayPScore}", (penaltyScore?.a ?: 0).toString())
                }
                // 1st leg
                aggDescription.contains("firstLeg") -> {
                    store.getTranslation("first_leg_score_win_on_penalty") {
                        "{winningTeamName} win on penalties ({homePScore} - {awayPScore})"
                    }
                        .replace("{winningTeamName}", winningTeamName)
                        .replace("{homePScore}", (penaltyScore?.h ?: 0).toString())
                        .replace("{awayPScore}", (penaltyScore?.a ?: 0).toString())
                }
                else -> ""
            }
        } else if (match.matchStatus == MatchStatusEnum.IS_FINISHED.value.toString() || match.matchStatus == MatchStatusEnum.IS_LOCK.value.toString()) {
            /**
             * Aggregate score including the current leg, once the match is locked or finished
             */
            val text =
                "${store.getTranslation("aggregate_score") { "Agg: " }}${
                    (match.htAggScore?.toIntOrNull() ?: 0) + (match.htScore?.toIntOrNull() ?: 0)
                } - ${(match.atAggScore?.toIntOrNull() ?: 0) + (match.atScore?.toIntOrNull() ?: 0)}"
            // This text adds the stored aggregate to the current leg's score, counting null or
            // non-numeric parts as 0. For example, htAggScore "1" and htScore "2" give a home
            // value of 3.
            return text
        } else {
            /**
             * first leg score
             */
            val text =
                "${store.getTranslation("first_leg_score") { "1st leg: " }}${match.htAggScore} - ${match.atAggScore}"
            // Without a colon, and while the match is neither finished nor locked, only the stored
            // aggregate values are shown, without adding the current leg.
            return text
        }
    }


    /**
     * Get result card label (like, Full time, Live, Postponed, etc) to be shown on Match card
     * @param match Match
     */
    private fun getMatchStatus(match: Match, showAggPenalty: Boolean): MatchStatus? {
        // Any non-null cancel status takes precedence over matchStatus, so a cancelled match gets
        // a cancelled label whatever its numeric status is.
        return match.matchCancelStatus?.let {
            MatchStatus.MatchCancelledStatus(getCancelStatusTextShort(store, it), it)
        } ?: when (match.matchStatus?.toIntOrNull()) {
            MatchStatusEnum.IS_FINISHED.value -> {
                MatchStatus.FullTime(store.getTranslation("fullTime") { "Full time" })
            }
            MatchStatusEnum.IS_LOCK.value -> {
                val liveScore = match.liveScore
                // Each side's score line is found by team id, not by its position in the list, and
                // a missing team gives null.
                val homeScore = liveScore?.scoreLine?.firstOrNull { it.tId == match.htId }
                val awayScore = liveScore?.scoreLine?.firstOrNull { it.tId == match.atId }

                // show the penalty result only when aggregate/penalty display is enabled
                if (liveScore?.phase == "PENALTY" && (showAggPenalty)) {
                    MatchStatus.LivePenaltyScore("${homeScore?.penalty ?: 0}-${awayScore?.penalty ?: 0}p")
                } else if (liveScore == null || liveScore.scoreLine.isEmpty()) {
                    null
                } else {
                    val matchTime = liveScore.minuteString.let {
                        if (it.isNotEmpty()) MatchStatus.MatchMinute(
                            "$it'"
                        ) else null
                    }
                    // A non-blank phase is used as a translation key, falling back to the raw
                    // phase text, and it wins over the minute. A null or blank phase falls back to
                    // the minute, so minuteString "67" gives "67'". An empty minute string gives
                    // null.
                    val periodName = liveScore.phase?.let { phase ->
                        if (phase.isNotBlank() || phase == "HT") {
                            MatchStatus.MatchMinute(
                                store.getTranslation(phase) { phase }
                            )
                        } else {
                            null
                        }
                    } ?: matchTime

                    // A live status of POST shows Full time even though matchStatus is still the
                    // lock value.
                    if (liveScore.status == LiveScoringStateEnum.POST.id) {
                        MatchStatus.FullTime(store.getTranslation("fullTime") { "Full time" })
                    } else {
                        periodName
                    }
                }
            }
            MatchStatusEnum.IS_UPCOMING.value -> {
                null
            }
            else -> null
        }
    }


    /**
     * Get live score or date/time or FT result score to be shown on Match card
     * @param match Match
     * @param status [MatchStatus]
     */
    private fun getScoreUi(match: Match, status: MatchStatus?): ScoreUi {
        // The status argument is read only in the lock branch, where a penalty label switches the
        // score area to LivePenalty.
        return when (match.matchStatus?.toIntOrNull()) {
            MatchStatusEnum.IS_UPCOMING.value -> {
                // A postponed or cancelled upcoming match shows "-" instead of its formatted
                // kickoff time.
                if (match.matchCancelStatus == MatchCancelState.POSTPONED || match.matchCancelStatus == MatchCancelState.CANCELLED) {
                    ScoreUi.PostponedOrCancelled("-")
                } else {
                    ScoreUi.Time(getFormattedMatchTime(match).orEmpty())
                }

            }
            MatchStatusEnum.IS_FINISHED.value -> {
                // Finished matches use the stored htScore and atScore fields, never the live score
                // lines.
                val score = "${match.htScore} - ${match.atScore}"
                when (match.matchCancelStatus) {
                    MatchCancelState.POSTPONED, MatchCancelState.CANCELLED -> ScoreUi.PostponedOrCancelled(
                        "-"
                    )
                    MatchCancelState.SUSPENDED -> ScoreUi.LiveSuspended(score)
                    MatchCancelState.ABANDONED -> ScoreUi.Abandoned(score)
                    else -> {
                        ScoreUi.Post(score)
                    }
                }
            }
            MatchStatusEnum.IS_LOCK.value -> {
                // The score text starts as the translated "Live" and counts as empty. It only
                // becomes a real score when live score lines exist and both team values end up
                // non-null.
                var hasEmptyLiveScore = true

                // These start from the stored scores, so a team id missing from the score lines
                // keeps its stored value instead of becoming null.
                var homeTeamScore = match.htScore
                var awayTeamScore = match.atScore
                var score = store.getTranslation("live") { "Live" }
                var postScore = false

                if (match.liveScore?.scoreLine.isNullOrEmpty().not()) {
                    val scoreList = match.liveScore?.scoreLine.orEmpty()
                    scoreList.forEach {
                        if (it.tId == match.htId) {
                            homeTeamScore = it.gS.toString()
                        }
                        if (it.tId == match.atId) {
                            awayTeamScore = it.gS.toString()
                        }
                    }
                    // When both values are known the text becomes, for example, "2 - 1". Otherwise
                    // it stays the "Live" text.
                    score = if (homeTeamScore == null || awayTeamScore == null) {
                        hasEmptyLiveScore = true
                        score
                    } else {
                        hasEmptyLiveScore = false
                        "$homeTeamScore - $awayTeamScore"
                    }

                    if (match.liveScore?.status == LiveScoringStateEnum.POST.id) {
                        postScore = true
                    }

                }
                // The order of the checks sets priority: a POST live state beats every cancel
                // state, and cancel states beat the penalty label. Only after all of these does
                // the presence of a score choose between LiveScore and LiveNoScore.
                if (postScore) {
                    ScoreUi.Post(score)
                } else if (match.matchCancelStatus == MatchCancelState.SUSPENDED) {
                    ScoreUi.LiveSuspended(score)
                } else if (match.matchCancelStatus == MatchCancelState.ABANDONED) {
                    ScoreUi.Abandoned(score)
                } else if (match.matchCancelStatus == MatchCancelState.CANCELLED || match.matchCancelStatus == MatchCancelState.POSTPONED) {
                    ScoreUi.PostponedOrCancelled("-")
                } else if (status is MatchStatus.LivePenaltyScore) {
                    ScoreUi.LivePenalty(score)
                } else {
                    if (hasEmptyLiveScore) {
                        ScoreUi.LiveNoScore(score)
                    } else {
                        ScoreUi.LiveScore("$homeTeamScore - $awayTeamScore")
                    }
                }
            }
            else -> {
                // A null, non-numeric or unrecognised status shows the stored scores as a finished
                // result.
                ScoreUi.Post("${match.htScore} - ${match.atScore}")
            }
        }
    }

    /**
     * Get key events/over button depending different result states of ongoing/past match
     * @param match Match
     * @param ui [ScoreUi] content of score area on match card
     */
    private fun getMatchLink(match: Match, ui: ScoreUi?): MatchLink {
        // The branches are checked in order, so postponed, cancelled and scoreless live cards get
        // no link before the lineup check is reached.
        return when {
            ui is ScoreUi.PostponedOrCancelled -> MatchLink.NoLink
            ui is ScoreUi.LiveNoScore -> MatchLink.NoLink
            // The build-up and lineup link appears only for upcoming matches whose lineupAnnounced
            // flag is 1.
            match.lineupAnnounced == 1 && match.matchStatus?.toIntOrNull() == MatchStatusEnum.IS_UPCOMING.value -> {
                MatchLink.MatchBuildUpAndLineUp
            }
            // Any score area that reflects play, whether live, penalties, suspended, abandoned or
            // finished, links to key events.
            ui is ScoreUi.LivePenalty || ui is ScoreUi.LiveScore || ui is ScoreUi.LiveSuspended || ui is ScoreUi.Post || ui is ScoreUi.Abandoned -> {
                MatchLink.KeyEvent
            }
            else -> MatchLink.NoLink
        }
    }


    /**
     * Map fixtures and gamedays to [MatchCard]
     * @param day [GameDay]
     * @param m [Fixture]
     * @param currentGdId current gameday id
     * @param minGdId minimum gameday id
     */
    private fun mapToMatchItemUiModel(
        day: GameDay?, m: Fixture, currentGdId: Int, minGdId: Int
    ): List<MatchCard> {
        // Matches are grouped by their gdId string, and matches with a null or empty gdId are
        // dropped. Each remaining group produces exactly two cards, so the result holds twice as
        // many cards as there are game days. A fixture with no match list gives an empty list.
        return m.match?.groupBy { it.gdId ?: "" }?.filter { it.key.isNotEmpty() }
            ?.flatMap { k ->
                val gameDayId = k.value.firstOrNull()?.gdId?.toIntOrNull() ?: 1
                // Both the header title and the deadline time come from the first match's lock
                // time, parsed with the given pattern. A null title becomes "-" on the header
                // card.
                val title = CalendarUtils.convertDateStringToSpecifiedDateString(
                    k.value.firstOrNull()?.dateTimeLockLocalWithOffset,
                    "MM/dd/yyyy HH:mm:ss",
                    requestedFormat = "EEEE d MMMM"
                )
                val time = CalendarUtils.convertDateStringToSpecifiedDateString(
                    k.value.firstOrNull()?.dateTimeLockLocalWithOffset,
                    "MM/dd/yyyy HH:mm:ss",
                    requestedFormat = "HH:mm"
                )
                val matchItems = k.value.map { match ->
                    /*Check if latest score has changed*/
                    val oldLiveScore: Score? = previousLiveScores[match.mId]

                    // Live scores are compared by list position (entries 0 and 1), not by team id.
                    // If either side has fewer than two entries the inner result is null, which
                    // becomes false. For example, old goals 1,0 and new goals 2,0 give true.
                    val hasUpdatedLiveScores = if (oldLiveScore == null || match.liveScore == null)
                        false
                    else {
                        val newLiveScore1 = match.liveScore?.scoreLine?.getOrNull(0)
                        val newLiveScore2 = match.liveScore?.scoreLine?.getOrNull(1)
                        val oldLiveScoreLi1 = oldLiveScore?.scoreLine?.getOrNull(0)
                        val oldLiveScoreL2 = oldLiveScore?.scoreLine?.getOrNull(1)
                        if (newLiveScore1 == null || newLiveScore2 == null || oldLiveScoreLi1 == null || oldLiveScoreL2 == null)
                            null
                        else {
                            newLiveScore1.gS != oldLiveScoreLi1.gS || newLiveScore2.gS != oldLiveScoreL2.gS
                        }
                    } ?: false
                    // One config flag controls both the penalty status label and the aggregate
                    // strip. A null config turns both off.
                    val sharedPrefAggPenalty = store.config?.showAggregateOrPenalty ?: false
                    val status =
                        getMatchStatus(match, sharedPrefAggPenalty)
                    val ui = getScoreUi(match, status)
                    // The current score is stored only after the comparison above, so the next
                    // mapping compares against this one.
                    if (match.mId != null && match.liveScore != null)
                        previousLiveScores[match.mId] = match.liveScore
                    val matchItemModel = MatchItemUiModel.MatchItem(
                        realMdId = m.mdId ?: 1,
                        match = match,
                        hasLiveUpdate = Event(hasUpdatedLiveScores),
                        matchStatus = status,
                        matchLink = getMatchLink(match, ui),
                        matchBuildUpUrl = store.config?.matchBuildUpUrl.orEmpty(),
                        matchLineUpUrl = store.config?.matchLineUpUrl.orEmpty(),
                        uiModel = ui,
                        gdFirstLegScoresAggregated = if (!match.aggDescription.isNullOrEmpty() && sharedPrefAggPenalty) {
                            // The strip is built only when the description is non-empty and the
                            // flag is on. Otherwise the field is null.
                            getAggregatePenaltyScoreStrip(match, store) ?: ""
                        } else null
                    )
                    matchItemModel
                }

                // Game days before minGdId are always closed. From minGdId on, a matchday whose
                // state equals VIEWPOINT is closed. Otherwise the fixture's first game day or the
                // current game day is a transfer window, and any later game day is a substitution
                // window.
                val windowType = when {
                    gameDayId >= minGdId -> {
                        when {
                            day?.mdDetails?.get(m.mdId.toString())?.mds == FixtureStates.VIEWPOINT.value -> WindowType.CLOSED
                            k.key == m.match.firstOrNull()?.gdId || k.key == currentGdId.toString() -> WindowType.TRANSFER
                            else -> WindowType.SUBSTITUTION
                        }
                    }
                    else -> WindowType.CLOSED
                }

                val transferWindowMDS =
                    when (windowType) {

                        WindowType.TRANSFER -> {
                            // A matchday listed in unlimitedTransferMDs always shows the
                            // unlimited-transfer label with the lock time.
                            if (store.config?.unlimitedTransferMDs?.contains(m.mdId) == true) {
                                "${store.getTranslation("unlimitedTrans") { "Unlimited transfers" }} $time"
                            } else {
                                if (gameDayId.toString() == m.match.firstOrNull()?.gdId || gameDayId == currentGdId) {
                                    // Unlimited transfers are shown only when this game day is
                                    // both current and the minimum. For example, current and
                                    // minimum both 5 give the unlimited label for game day 5,
                                    // while current 5 with minimum 3 gives a transfer deadline.
                                    if (gameDayId == currentGdId && currentGdId == minGdId) {
                                        "${store.getTranslation("unlimitedTrans") { "Unlimited transfers" }} $time"
                                    } else {
                                        "${store.getTranslation("teamLockUntil") { "Transfer deadline" }}: $time"
                                    }

                                } else {
                                    "${store.getTranslation("teamLockUntil") { "Transfer deadline" }}: $time"
                                }
                            }
                        }

                        WindowType.SUBSTITUTION -> {
                            "${store.getTranslation("subsWindow") { "Subs deadline" }}: $time"
                        }

                        // Closed windows carry an empty label.
                        WindowType.CLOSED -> ""
                    }

                // The date header always comes before its game day's match card.
                listOf(
                    MatchCard.DateTimeCard(title ?: "-"),
                    MatchCard.GDMatchesCard(
                        transferWindowMDS, windowType, matchItems
                    )
                )
            } ?: emptyList()
    }

    /**
     * Map fixtures to a list of [Round]
     */
    fun mapToMatchUiModel(
        day: GameDay?,
        fixtures: List<Fixture>,
        currentGdId: Int?,
        minGdId: Int?
    ): List<Round> {
        // Rounds follow the input order of the fixtures, one per fixture. The name is the
        // translation of "rd" plus mdId, and a null mdId gives a round id of 1.
        val matches = mutableListOf<Round>()
        fixtures.forEach { f ->
            val localStringName = store.getTranslation("rd${f.mdId}")
            val realMdId = f.mdId ?: 1
            // If either game day id is missing, every round is still added but with no cards.
            if (currentGdId == null || minGdId == null)
                matches.add(Round(localStringName, realMdId, listOf()))
            else
                matches.add(
                    Round(
                        localStringName, realMdId, mapToMatchItemUiModel(
                            day = day, m = f, currentGdId = currentGdId, minGdId = minGdId
                        )
                    )
                )
        }
        // The returned list is a new list built on each call.
        return matches
    }

}
