/*
 * Turns fixture data into the rounds and cards shown on the matches screen. mapToMatchUiModel
 * builds one round per fixture, and mapToMatchItemUiModel splits each fixture's matches by gameday
 * into a date header card plus a card of match items. For each match, getMatchStatus runs first,
 * then getScoreUi, which reads that status, then getMatchLink, which reads the resulting score UI,
 * so that order must hold. previousLiveScores lives on the instance and outlasts calls, so
 * goal-change flags compare each match against the live score seen by the previous mapping.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.fixture.AggScore
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.fixture.PenaltyScore
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getAggScore
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getCancelStatusTextShort
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getPenaltyScore
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getFormattedMatchTime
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

class FixturesToMatchesCard @Inject constructor(
    private val store: Store
) {
    /**
     * Last live score seen per match id, read before and written after each match is mapped; a
     * fresh instance starts empty, so the first mapping never flags a goal change.
     */
    private var previousLiveScores = HashMap<Int?, Score>()

    /**
     * Returns null for a missing or empty description. A description containing ":" yields a
     * penalty-shootout sentence; any other yields a "1st leg" or "Agg" line from the aggregate and
     * current scores.
     */
    private fun getAggregatePenaltyScoreStrip(match: Match, store: Store): String? {
        if (match.aggDescription.isNullOrEmpty()) {
            return null
        }

        if (match.aggDescription.contains(":")) {
            val aggScore: AggScore = match.getAggScore()
            val penltyShootScore: PenaltyScore? = match.getPenaltyScore()
            // Missing penalty scores count as 0, so a level shootout, including 0-0, names the
            // away side; e.g. h=4, a=3 names the home side, and a null team name leaves "-".
            val score: Int = penltyShootScore?.h ?: 0
            val score1: Int = penltyShootScore?.a ?: 0
            var temp = "-"
            if (score > score1) {
                temp = match.htName?:temp
            } else {
                temp = match.atName?:temp
            }

            // Each placeholder in the translated template, or in the fallback text, is replaced in
            // turn with the aggregate, the winning team and the penalty counts.
            if (match.aggDescription.contains("aggregate")) {
                return store.getTranslation(
                    "aggregate_score_win_on_penalty"
                ) { "Agg: {aggHomeScore} - {aggAwayScore}. {winningTeamName} win on penalties ({homePScore} - {awayPScore})" }.replace(
                    "{aggHomeScore}",
                    aggScore.h.toString()
                ).replace(
                    "{aggAwayScore}",
                    aggScore.a.toString()
                ).replace(
                    "{winningTeamName}",
                    temp
                ).replace(
                    "{homePScore}",
                    (penltyShootScore?.h ?: 0).toString()
                ).replace(
                    "{awayPScore}",
                    (penltyShootScore?.a ?: 0).toString()
                )
            } else if (match.aggDescription.contains("firstLeg")) {
                return store.getTranslation(
                    "first_leg_score_win_on_penalty"
                ) { "{winningTeamName} win on penalties ({homePScore} - {awayPScore})" }.replace(
                    "{winningTeamName}",
                    temp
                ).replace(
                    "{homePScore}",
                    (penltyShootScore?.h ?: 0).toString()
                ).replace(
                    "{awayPScore}",
                    (penltyShootScore?.a ?: 0).toString()
                )
            }

            // A colon description containing neither "aggregate" nor "firstLeg" gives an empty
            // string rather than null.
            return ""

        } else {
            // Before the match is locked or finished, only the first-leg values are shown,
            // inserted as the raw strings held on the match.
            return if (match.matchStatus != MatchStatusEnum.IS_FINISHED.value.toString() && match.matchStatus != MatchStatusEnum.IS_LOCK.value.toString()) {
                "${
                    store.getTranslation(
                        "first_leg_score"
                    ) { "1st leg: " }
                }${match.htAggScore} - ${match.atAggScore}"
            } else {
                // Once live or finished, the current score is added to the first-leg score, with
                // null or non-numeric parts counting as 0; e.g. htAggScore "2" + htScore "1" and
                // atAggScore "1" + atScore "x" give "Agg: 3 - 1".
                val htTotal = (match.htAggScore?.toIntOrNull() ?: 0) + (match.htScore?.toIntOrNull() ?: 0)
                val atTotal = (match.atAggScore?.toIntOrNull() ?: 0) + (match.atScore?.toIntOrNull() ?: 0)
                "${
                    store.getTranslation(
                        "aggregate_score"
                    ) { "Agg: " }
                }$htTotal - $atTotal"
            }
        }
    }
    /**
     * Branch order matters: postponed, cancelled or live-without-score matches get no link even if
     * lineups are out, upcoming matches with lineups get the build-up link, and live, finished or
     * abandoned states get key events; kickoff-time matches fall to no link.
     */
    private fun getMatchLink(match: Match, ui: ScoreUi): MatchLink = when {
        ui is ScoreUi.PostponedOrCancelled || ui is ScoreUi.LiveNoScore -> {
            MatchLink.NoLink
        }

        match.lineupAnnounced == 1 && match.matchStatus?.toIntOrNull() == MatchStatusEnum.IS_UPCOMING.value -> {
            MatchLink.MatchBuildUpAndLineUp
        }

        ui is ScoreUi.LivePenalty || ui is ScoreUi.LiveScore || ui is ScoreUi.LiveSuspended
                || ui is ScoreUi.Post || ui is ScoreUi.Abandoned -> MatchLink.KeyEvent

        else -> MatchLink.NoLink
    }

    /**
     * Any cancel status wins over every match state, so a cancelled match that is also finished
     * still shows its short cancel text.
     */
    private fun getMatchStatus(match: Match, isAggOrPenltyDisplay: Boolean): MatchStatus? =
        when {
            match.matchCancelStatus != null -> MatchStatus.MatchCancelledStatus(
                getCancelStatusTextShort(
                    store,
                    match.matchCancelStatus
                ), match.matchCancelStatus
            )


            match.matchStatus?.toIntOrNull() == MatchStatusEnum.IS_FINISHED.value -> {
                MatchStatus.FullTime(
                    text = store.getTranslation(
                        "fullTime"
                    ) { "Full time" }
                )
            }

            match.matchStatus?.toIntOrNull() == MatchStatusEnum.IS_LOCK.value -> {
                // Home and away score lines are found by team id, not by their position in the
                // list.
                val md = match.liveScore?.scoreLine?.firstOrNull { it.tId == match.htId }
                val ma = match.liveScore?.scoreLine?.firstOrNull { it.tId == match.atId }
                // The penalty tally only replaces the minute when the config flag allows it;
                // missing penalty counts show as 0, e.g. "4-3p".
                if (match.liveScore?.phase == "PENALTY" && isAggOrPenltyDisplay) {
                    MatchStatus.LivePenaltyScore(penaltyScore = "${md?.penalty ?: 0}-${ma?.penalty ?: 0}p")
                } else if (match.liveScore != null && match.liveScore.scoreLine.isNotEmpty()) {
                    // A non-empty minute string gains an apostrophe, e.g. "67" becomes "67'"; an
                    // empty one leaves no minute.
                    val minute = if (match.liveScore.minuteString.isNotEmpty())
                        MatchStatus.MatchMinute(minute = match.liveScore.minuteString + "'")
                    else
                        null
                    // A known phase (or half time) replaces the minute with its translated label
                    val phase =
                        if (match.liveScore.phase == null || match.liveScore.phase.isNullOrBlank() && match.liveScore.phase != "HT")
                            // A null or blank phase keeps the minute, which may itself be null;
                            // any other phase is looked up as a translation key, falling back to
                            // the raw phase text.
                            minute
                        else
                            MatchStatus.MatchMinute(
                                minute = store.getTranslation(
                                    match.liveScore.phase
                                ) { match.liveScore.phase }
                            )
                    // A live feed already in the POST state shows "Full time" even though the
                    // match status is still locked.
                    if (match.liveScore.status == LiveScoringStateEnum.POST.id) {
                        MatchStatus.FullTime(
                            text = store.getTranslation(
                                "fullTime"
                            ) { "Full time" }
                        )
                    } else
                        phase
                } else {
                    // A locked match whose feed has no score lines shows no status.
                    null
                }

            }

            // Upcoming and unrecognised statuses both show no status text.
            match.matchStatus?.toIntOrNull() == MatchStatusEnum.IS_UPCOMING.value -> null
            else -> null
        }

    /**
     * The score area is chosen from the match status; the passed-in status is read only to spot a
     * live penalty shootout.
     */
    private fun getScoreUi(match: Match, status: MatchStatus?): ScoreUi = when {
        match.matchStatus?.toIntOrNull() == MatchStatusEnum.IS_UPCOMING.value -> {
            // Postponed or cancelled upcoming matches show a hyphen; otherwise the kickoff time,
            // or empty text when it cannot be formatted.
            if (match.matchCancelStatus == MatchCancelState.POSTPONED || match.matchCancelStatus == MatchCancelState.CANCELLED) {
                ScoreUi.PostponedOrCancelled(hyphenText = "-")
            } else {
                ScoreUi.Time(time = match.getFormattedMatchTime() ?: "")
            }
        }

        match.matchStatus?.toIntOrNull() == MatchStatusEnum.IS_LOCK.value -> {
            // Starts from the stored scores and the translated "Live" label, which stays the text
            // unless both goal counts are known.
            var completed = false
            var hasScore = false
            var homeScore = match.htScore
            var awayScore = match.atScore
            val liveScore = store.getTranslation("live") { "Live" }
            var text = liveScore

            // Goals from feed lines matched by team id overwrite the stored scores. hasScore is
            // only set here, so a locked match without feed lines stays without a score even if
            // stored scores exist.
            if (match.liveScore != null && match.liveScore.scoreLine.isNotEmpty()) {
                match.liveScore.scoreLine.forEach {
                    if (it.tId == match.htId) {
                        homeScore = it.gS.toString()
                    }
                    if (it.tId == match.atId) {
                        awayScore = it.gS.toString()
                    }
                }
                hasScore = homeScore != null && awayScore != null
                if (hasScore) {
                    text = "$homeScore - $awayScore"
                }
                // Completion is read from the feed state, not from the match status.
                completed = match.liveScore.status == LiveScoringStateEnum.POST.id
            }

            when {
                // Order sets priority: a completed feed beats every cancel state, and cancel
                // states beat a penalty shootout; e.g. a suspended match at 1-0 gives
                // LiveSuspended with "1 - 0".
                completed -> ScoreUi.Post(scoreText = text)
                match.matchCancelStatus == MatchCancelState.SUSPENDED -> {
                    ScoreUi.LiveSuspended(scoreText = text)
                }

                match.matchCancelStatus == MatchCancelState.ABANDONED -> {
                    ScoreUi.Abandoned(scoreText = text)
                }

                match.matchCancelStatus == MatchCancelState.CANCELLED || match.matchCancelStatus == MatchCancelState.POSTPONED -> {
                    ScoreUi.PostponedOrCancelled(hyphenText = "-")
                }

                status is MatchStatus.LivePenaltyScore -> {
                    ScoreUi.LivePenalty(scoreText = text)
                }

                // With no score the "Live" label is shown in place of a score.
                !hasScore -> ScoreUi.LiveNoScore(liveText = text)
                else -> {
                    ScoreUi.LiveScore(scoreText = text)
                }
            }
        }

        match.matchStatus?.toIntOrNull() == MatchStatusEnum.IS_FINISHED.value -> {
            // Finished matches use the stored scores as they stand, not the live feed.
            val text = "${match.htScore} - ${match.atScore}"

            when (match.matchCancelStatus) {
                MatchCancelState.ABANDONED -> ScoreUi.Abandoned(scoreText = text)
                MatchCancelState.SUSPENDED -> ScoreUi.LiveSuspended(scoreText = text)
                MatchCancelState.POSTPONED, MatchCancelState.CANCELLED -> ScoreUi.PostponedOrCancelled(
                    hyphenText = "-"
                )

                else -> ScoreUi.Post(scoreText = text)
            }
        }

        else -> ScoreUi.Post(scoreText = "${match.htScore} - ${match.atScore}")
    }

    /**
     * Groups the fixture's matches by gameday, drops matches with no gameday, and flattens each
     * group into a date card followed by a matches card; a null match list gives an empty list.
     */
    private fun mapToMatchItemUiModel(
        day: GameDay?,
        fixture: Fixture,
        activeMdId: Int,
        maxMdId: Int
    ): List<MatchCard> {
        // Each gameday yields a date header card followed by a card with its matches
        return fixture.match?.groupBy { it.gdId ?: "" }?.filterKeys { it.isNotEmpty() }
            ?.map { entry ->
                val gdId = entry.value.firstOrNull()?.gdId?.toIntOrNull() ?: 1
                // The header uses the first match's local lock time reformatted to weekday, day
                // and month name; an unparseable or missing time shows "-".
                val dateGroup =
                    CalendarUtils.convertDateStringToSpecifiedDateString(
                        dateTime = entry.value.firstOrNull()?.dateTimeLockLocalWithOffset,
                        dateFormat = "MM/dd/yyyy HH:mm:ss",
                        requiredDateFormat = "EEEE d MMMM"
                    )
                // The same lock time as hours and minutes feeds the deadline text in the card
                // title.
                val tilme =
                    CalendarUtils.convertDateStringToSpecifiedDateString(
                        dateTime = entry.value.firstOrNull()?.dateTimeLockLocalWithOffset,
                        dateFormat = "MM/dd/yyyy HH:mm:ss",
                        requiredDateFormat = "HH:mm"
                    )
                val matches = entry.value.map { match ->
                    val prevScore = previousLiveScores[match.mId]
                    // Compares the first two feed lines by position against the previous snapshot;
                    // a change is flagged only when all four lines exist and either goal count
                    // differs, so the first sighting of a match never fires.
                    val isLinescoreDataChanged = if (prevScore != null && match.liveScore != null) {
                        val prevLiveScoreValues = prevScore.scoreLine
                        val currentScoreList = match.liveScore.scoreLine
                        val currentHomeScore = currentScoreList.getOrNull(0)
                        val currentAwayScore = currentScoreList.getOrNull(1)
                        val prevHomeScore = prevLiveScoreValues.getOrNull(0)
                        val prevAwayScore = prevLiveScoreValues.getOrNull(1)

                        currentHomeScore != null && currentAwayScore != null && prevHomeScore != null && prevAwayScore != null &&
                                (currentHomeScore.gS != prevHomeScore.gS || currentAwayScore.gS != prevAwayScore.gS)
                    } else {
                        false
                    }
                    // One config flag gates both the live penalty status and the aggregate strip.
                    val isAgOpenPenlty = store.config?.showAggregateOrPenalty ?: false

                    // Status must come first because getScoreUi needs it, and getMatchLink in turn
                    // needs the score UI.
                    val status = getMatchStatus(match, isAgOpenPenlty)

                    val screenUi = getScoreUi(match, status)

                    // The snapshot is saved only after the comparison above, so the next mapping
                    // compares against this one.
                    if (match.mId != null && match.liveScore != null) {
                        previousLiveScores[match.mId] = match.liveScore
                    }
                    // The aggregate strip is null when there is no description or the flag is off,
                    // and empty when the strip builder returns null.
                    MatchItemUiModel.MatchItem(
                        mdId = fixture.mdId ?: 1,
                        match = match,
                        goalEvent = Event(
                            isLinescoreDataChanged
                        ),
                        matchStatus = status,
                        matchLink = getMatchLink(match, screenUi),
                        matchBuildUpUrl = store.config?.matchBuildUpUrl ?: "",
                        matchLineUpUrl = store.config?.matchLineUpUrl ?: "",
                        scoreUi = screenUi,
                        aggregateScore = if (!match.aggDescription.isNullOrEmpty() && isAgOpenPenlty) (getAggregatePenaltyScoreStrip(
                            match,
                            store
                        )?:""
                                )
                        else null
                    )
                }
                // Earlier gamedays and matchdays marked VIEWPOINT are closed; a gameday that is
                // neither the fixture's first nor the active one is a substitution window; the
                // rest are transfer windows. E.g. with max 5 and active 5, gameday 4 is closed and
                // a later non-first gameday 6 is substitution.
                val windowType = when {
                    gdId < maxMdId -> WindowType.CLOSED
                    day?.mdDetails?.get(fixture.mdId.toString())?.mds == FixtureStates.VIEWPOINT.value -> WindowType.CLOSED
                    entry.key != fixture.match?.firstOrNull()?.gdId && entry.key != activeMdId.toString() -> WindowType.SUBSTITUTION
                    else -> WindowType.TRANSFER
                }

                return@map listOf(
                    MatchCard.DateTimeCard(
                        dateTimeString = dateGroup ?: "-"
                    ),
                    MatchCard.GDMatchesCard(
                        windowType = windowType,
                        cardTitle = when (windowType) {
                            WindowType.TRANSFER -> {
                                val time = tilme
                                // Matchdays listed for unlimited transfers always show the
                                // unlimited label with the time.
                                if (store.config?.unlimitedTransferMDs?.contains(fixture.mdId) == true) {
                                    "${store.getTranslation("unlimitedTrans") { "Unlimited transfers" }} $time"
                                } else {
                                    if (gdId.toString() == fixture.match?.firstOrNull()?.gdId || gdId == activeMdId) {
                                        // The fixture's first or active gameday shows unlimited
                                        // transfers only when it, the max and the active id are
                                        // all equal; every other transfer window shows the
                                        // deadline.
                                        if (gdId == maxMdId && maxMdId == activeMdId)
                                            "${
                                                store.getTranslation(
                                                    "unlimitedTrans"
                                                ) { "Unlimited transfers" }
                                            } $time"
                                        else
                                            "${
                                                store.getTranslation(
                                                    "teamLockUntil"
                                                ) { "Transfer deadline" }
                                            }: $time"
                                    } else {
                                        "${
                                            store.getTranslation(
                                                "teamLockUntil"
                                            ) { "Transfer deadline" }
                                        }: $time"
                                    }
                                }
                            }

                            // Substitution windows always title themselves with the subs deadline
                            // and the lock time.
                            WindowType.SUBSTITUTION -> {
                                val time = tilme
                                "${
                                    store.getTranslation(
                                        "subsWindow"
                                    ) { "Subs deadline" }
                                }: $time"
                            }

                            // Closed windows carry an empty title.
                            WindowType.CLOSED -> ""
                        },
                        matches = matches
                    )
                )
            }?.flatten() ?: emptyList()
    }

    /**
     * Builds one round per fixture, in input order, titled from the translation key "rd" plus the
     * matchday id. If either the active or max id is null, every round gets no cards. A missing
     * matchday id defaults the round number to 1.
     */
    fun mapToMatchUiModel(
        day: GameDay?,
        fixtures: List<Fixture>,
        activeMdId: Int?,
        maxMdId: Int?
    ): List<Round> {
        val rounds: MutableList<Round> = mutableListOf()

        fixtures.forEach { fixture ->
            rounds.add(
                activeMdId?.let { activeRound ->
                    maxMdId?.let { maxRound ->
                        Round(
                            title = store.getTranslation(key = "rd${fixture.mdId}"),
                            matchDay = fixture.mdId ?: 1,
                            matchCards = mapToMatchItemUiModel(day, fixture, activeRound, maxRound)
                        )
                    }
                } ?: Round(
                    title = store.getTranslation(key = "rd${fixture.mdId}"),
                    matchDay = fixture.mdId ?: 1,
                    matchCards = listOf()
                )
            )
        }

        // Hands back a read-only copy of the collected rounds.
        return rounds.toList()
    }
}
