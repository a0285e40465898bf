/*
 * Turns fixture domain data into the rows of a fixtures bottom sheet, with translated text from
 * the store and English fallbacks. mapToMatchUiModel wraps each fixture in a FixtureUiModel and
 * hands its matches to mapToMatchItemUiModel. That method walks the matches in order and inserts
 * window and date header rows whenever the game-day id changes. For each match it calls
 * getMatchStatus before getScoreUi, because the score variant depends on the status, then derives
 * the link and the aggregate strip. The live scores kept in previousLiveScores persist across
 * calls, so goal flags depend on what earlier calls on the same instance mapped.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getAggScore
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getCancelStatusTextLong
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getFormattedMatchTime
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getPenaltyScore
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.LiveScoringStateEnum
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.Score
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.helper.date.CalendarUtils
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.FixtureUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.profile.MatchCancelState
import javax.inject.Inject

class FixturesBottomSheetUiMapper @Inject constructor(
    private val store: Store
) {
    // Last live score seen per match id, used to detect newly scored goals
    private var previousLiveScores = HashMap<Int?, Score>()

    /**
     * Returns null when the match has no aggregate description, otherwise one of three texts:
     * penalty-shootout result, aggregate total, or first-leg score.
     */
    private fun getAggregatePenaltyScoreStrip(
        match: Match,
        store: Store
    ): String? {
        val aggregatePenalty = match.aggDescription

        if (aggregatePenalty.isNullOrEmpty()) return null

        val matchId = match.mId
        val matchStatus = match.matchStatus
        Logger.i("MATCH STATUS:$matchId:$matchStatus")
        // A colon in the description selects the penalty-shootout template, whose placeholders are
        // filled from the aggregate and penalty scores.
        return if (aggregatePenalty.contains(":")) {
            val aggScore = match.getAggScore()
            val penaltyScore = match.getPenaltyScore()
            val homePScore = penaltyScore?.h ?: 0
            val awayPScore = penaltyScore?.a ?: 0
            // The home team wins only when its penalty count is strictly greater, so equal or
            // missing penalty scores (both 0) name the away team.
            val teamWinOnPenalty =
                if (homePScore > awayPScore) match.htName ?: "-" else match.atName ?: "-"
            val key = "aggregate_score_win_on_penalty"
            val template = store.getTranslation(key) {
                "Agg: {aggHomeScore} - {aggAwayScore} {winningTeamName} win on penalties ({homePScore} - {awayPScore})"
            }
            template
                .replace("{aggHomeScore}", aggScore.h.toString())
                .replace("{aggAwayScore}", aggScore.a.toString())
                .replace("{winningTeamName}", teamWinOnPenalty)
                .replace("{homePScore}", (penaltyScore?.h ?: 0).toString())
                .replace("{awayPScore}", (penaltyScore?.a ?: 0).toString())
        } else if (matchStatus == MatchStatusEnum.IS_FINISHED.value.toString() || matchStatus == MatchStatusEnum.IS_LOCK.value.toString()) {
            val key = "aggregate_score"
            val aggScore = store.getTranslation(key) { "Agg: " }
            // Unparsable or missing scores count as 0, e.g. home agg "2" plus score "1" against
            // away "1" plus "1" gives "Agg: 3 - 2".
            val htAggScore = match.htAggScore?.toIntOrNull() ?: 0
            val htScore = match.htScore?.toIntOrNull() ?: 0
            val atAggScore = match.atAggScore?.toIntOrNull() ?: 0
            val atScore = match.atScore?.toIntOrNull() ?: 0
            "$aggScore${htAggScore + htScore} - ${atAggScore + atScore}"
        } else {
            // Any other status, such as upcoming, shows the raw first-leg aggregate fields.
            val key = "first_leg_score"
            val firstLegScore = store.getTranslation(key) { "1st leg: " }
            "$firstLegScore${match.htAggScore} - ${match.atAggScore}"
        }
    }

    /**
     * Picks the tap target from the already computed ScoreUi, so it must be called after
     * getScoreUi.
     */
    private fun getMatchLink(
        match: Match,
        ui: ScoreUi
    ): MatchLink {
        if (ui is ScoreUi.PostponedOrCancelled) return MatchLink.NoLink
        if (ui is ScoreUi.LiveNoScore) return MatchLink.NoLink

        // Build-up and line-up take priority only for upcoming matches whose line-up flag is
        // exactly 1; an upcoming match without it falls through to NoLink.
        val hasBuildUp = match.lineupAnnounced == 1 &&
                match.matchStatus?.toIntOrNull() == MatchStatusEnum.IS_UPCOMING.value

        return if (hasBuildUp) {
            MatchLink.MatchBuildUpAndLineUp
        } else when (ui) {
            is ScoreUi.LiveScore,
            is ScoreUi.LivePenalty,
            is ScoreUi.LiveSuspended,
            is ScoreUi.Post,
            is ScoreUi.Abandoned -> MatchLink.KeyEvent

            else -> MatchLink.NoLink
        }
    }

    /**
     * A cancel state overrides every match status; otherwise upcoming and unknown statuses give no
     * label.
     */
    private fun getMatchStatus(
        match: Match,
        isAggScoreEnabled: Boolean
    ): MatchStatus? {
        if (match.matchCancelStatus != null) {
            return MatchStatus.MatchCancelledStatus(
                getCancelStatusTextLong(
                    store = store,
                    cancelState = match.matchCancelStatus
                ),
                matchCancelState = match.matchCancelStatus
            )
        }

        return when (match.matchStatus?.toIntOrNull()) {
            MatchStatusEnum.IS_UPCOMING.value -> null
            MatchStatusEnum.IS_FINISHED.value -> {
                val key = "fullTime"
                MatchStatus.FullTime(
                    store.getTranslation(key) { "Full time" }
                )
            }

            MatchStatusEnum.IS_LOCK.value -> {
                var status: MatchStatus? = null
                val liveScore = match.liveScore
                // Home and away entries are found by team id, not by their position in the score
                // line.
                val homeScore = liveScore?.scoreLine?.firstOrNull {
                    it.tId == match.htId
                }
                val awayScore = liveScore?.scoreLine?.firstOrNull {
                    it.tId == match.atId
                }

                // The penalty label needs both the PENALTY phase and the aggregate feature flag,
                // e.g. home penalty 4 and away 3 gives "4-3p"; missing counts show 0.
                if (liveScore?.phase == "PENALTY" && isAggScoreEnabled) {
                    val livePenaltyScore =
                        "${homeScore?.penalty ?: 0}-${awayScore?.penalty ?: 0}p"
                    status = MatchStatus.LivePenaltyScore(livePenaltyScore)
                } else if (liveScore != null && liveScore.scoreLine.isNotEmpty()) {
                    if (liveScore.minuteString.isNotEmpty())
                        // A minute string "67" becomes "67'".
                        status = MatchStatus.MatchMinute("${liveScore.minuteString}'")
                    // A non-blank phase replaces the minute and is itself used as the translation
                    // key, falling back to the raw phase text.
                    if (liveScore.phase.isNullOrBlank().not() ||
                        liveScore.phase == "HT"
                    ) {
                        status = MatchStatus.MatchMinute(
                            store.getTranslation(liveScore.phase) { liveScore.phase },
                        )
                    }
                    // A POST scoring state means the live feed has ended, so full time wins over
                    // minute and phase.
                    if (liveScore.status == LiveScoringStateEnum.POST.id) {
                        status = MatchStatus.FullTime(
                            store.getTranslation("fullTime") { "Full time" }
                        )
                    }
                }
                status
            }

            else -> null
        }
    }

    /**
     * Chooses the score cell variant from the match status, cancel state and live score line.
     */
    private fun getScoreUi(
        match: Match,
        status: MatchStatus?
    ): ScoreUi {
        when (match.matchStatus?.toIntOrNull()) {
            MatchStatusEnum.IS_UPCOMING.value -> {
                // Upcoming postponed or cancelled matches show "-"; others show the formatted
                // kick-off time, or empty text when none.
                if (match.matchCancelStatus == MatchCancelState.POSTPONED || match.matchCancelStatus == MatchCancelState.CANCELLED) {
                    return ScoreUi.PostponedOrCancelled("-")
                }

                return ScoreUi.Time(match.getFormattedMatchTime() ?: "")
            }

            MatchStatusEnum.IS_LOCK.value -> {
                // Starts from the stored scores so a team missing from the live line keeps its
                // stored goals.
                var newHomeTeamScore = match.htScore
                var newAwayTeamScore = match.atScore
                var liveTimeOrScore = store.getTranslation("live") { "Live" }
                var hasLiveScore = false
                var isFT = false

                val liveScore = match.liveScore
                if (liveScore != null && liveScore.scoreLine.isNotEmpty()) {
                    for (score in liveScore.scoreLine) {
                        if (score.tId == match.htId) {
                            newHomeTeamScore = score.gS.toString()
                        }
                        if (score.tId == match.atId) {
                            newAwayTeamScore = score.gS.toString()
                        }
                    }

                    // Text switches from "Live" to a score only when both sides have a value, e.g.
                    // live goals 2 and 1 give "2 - 1".
                    if (newHomeTeamScore != null && newAwayTeamScore != null) {
                        liveTimeOrScore = "$newHomeTeamScore - $newAwayTeamScore"
                        hasLiveScore = true
                    }

                    isFT = liveScore.status == LiveScoringStateEnum.POST.id
                }

                // Order sets precedence: finished feed, then postponed or cancelled, suspended,
                // abandoned, live penalties, no score, and finally a live score.
                return if (isFT) {
                    ScoreUi.Post(liveTimeOrScore)
                } else if (match.matchCancelStatus == MatchCancelState.CANCELLED ||
                    match.matchCancelStatus == MatchCancelState.POSTPONED
                ) {
                    ScoreUi.PostponedOrCancelled("-")
                } else if (match.matchCancelStatus == MatchCancelState.SUSPENDED) {
                    ScoreUi.LiveSuspended(liveTimeOrScore)
                } else if (match.matchCancelStatus == MatchCancelState.ABANDONED) {
                    ScoreUi.Abandoned(liveTimeOrScore)
                } else if (status is MatchStatus.LivePenaltyScore) {
                    ScoreUi.LivePenalty(liveTimeOrScore)
                } else if (!hasLiveScore) {
                    ScoreUi.LiveNoScore(liveTimeOrScore)
                } else {
                    ScoreUi.LiveScore(liveTimeOrScore)
                }
            }

            MatchStatusEnum.IS_FINISHED.value -> {
                val score = "${match.htScore} - ${match.atScore}"
                // Finished matches use the stored scores; a cancel state still changes the
                // variant.
                return when (match.matchCancelStatus) {
                    MatchCancelState.POSTPONED,
                    MatchCancelState.CANCELLED ->
                        ScoreUi.PostponedOrCancelled("-")

                    MatchCancelState.SUSPENDED ->
                        ScoreUi.LiveSuspended(score)
                    MatchCancelState.ABANDONED ->
                        ScoreUi.Abandoned(score)
                    else -> ScoreUi.Post(score)
                }
            }
            else -> {
                // Unparsable or missing statuses are shown as a finished score with the raw stored
                // values.
                val score = "${match.htScore} - ${match.atScore}"
                return ScoreUi.Post(score)
            }
        }
    }

    /**
     * Emits header rows only when the game-day id differs from the previous match's, so it relies
     * on matches being grouped by game day.
     */
    private fun mapToMatchItemUiModel(
        gameDay: GameDay?,
        fixture: Fixture,
        matchDay: Int,
        maxTransfer: Int
    ): List<MatchItemUiModel> {
        val result = mutableListOf<MatchItemUiModel>()
        // Starting at 0 makes the first match always add headers, as a missing or unparsable gdId
        // defaults to 1.
        var lastGd = 0

        fixture.match?.forEach { match ->
            val matchGd = match.gdId?.toIntOrNull() ?: 1
            if (matchGd != lastGd) {
                // Converts the lock time to a day-and-time label, falling back to the raw string
                // and then to empty text.
                val gdDate = CalendarUtils.convertDateStringToSpecifiedDateString(
                    match.dateTimeLockLocalWithOffset,
                    "MM/dd/yyyy HH:mm:ss",
                    "EEE d MMM, HH:mm"
                ) ?: match.dateTimeLockLocalWithOffset ?: ""

                // Game-day details are keyed by the fixture's match-day id as text.
                val mds = gameDay?.mdDetails?.get(fixture.mdId.toString())?.mds

                // Branch order matters: game days before the transfer day and viewpoint match days
                // get no window row. The fixture's first game day or the current match day get a
                // transfer row, and any later game day a substitution row.
                val item = when {
                    matchGd < maxTransfer -> {
                        null
                    }

                    mds == FixtureStates.VIEWPOINT.value -> {
                        null
                    }
                    fixture.match.firstOrNull()?.gdId == matchGd.toString()
                            || matchDay == matchGd
                            || matchDay.toString() == matchGd.toString() -> {
                        var teamSelectionLockText = when {
                            // With maxTransfer 3 and matchDay 3, game day 3 reads "Unlimited
                            // transfers" while game day 4 gets a substitution window; a configured
                            // unlimited match day always reads "Unlimited transfers".
                            fixture.mdId in (store.config?.unlimitedTransferMDs ?: emptyList()) -> {
                                store.getTranslation("unlimitedTrans") { "Unlimited transfers" }
                            }
                            matchGd == maxTransfer && maxTransfer == matchDay -> {
                                store.getTranslation("unlimitedTrans") { "Unlimited transfers" }

                            }
                            else -> {
                                store.getTranslation("teamLockUntil") { "Transfer deadline" }
                            }
                        }
                        MatchItemUiModel.TransferWindowItem(teamSelectionLockText, gdDate)
                    }

                    else -> {
                        val subWindowText = store.getTranslation("subsWindow") { "Substitution window" }
                        MatchItemUiModel.SubstitutionWindowItem(subWindowText, gdDate)
                    }

                }
                if (item != null) {
                    result.add(item)
                }

                // The date header is added even when no window row was produced, and it omits the
                // time.
                val matchDate = CalendarUtils.convertDateStringToSpecifiedDateString(
                    match.dateTimeLockLocalWithOffset,
                    "MM/dd/yyyy HH:mm:ss",
                    "EEE d MMM"
                ) ?: match.dateTimeLockLocalWithOffset ?: ""

                result.add(MatchItemUiModel.MatchDateItem(matchDate))
                lastGd = matchGd
            }

            val previousScore = previousLiveScores[match.mId]

            var isGoalScored = false
            // Compares score lines by position 0 and 1, unlike getScoreUi's lookup by team id. A
            // first sighting or a line with fewer than two entries gives false, while any change
            // in goals, e.g. 1-0 to 2-0, gives true.
            if (previousScore != null && match.liveScore != null) {
                val previousLine = previousScore.scoreLine
                val currentLine = match.liveScore.scoreLine
                val prevHomeScore = previousLine.getOrNull(0)
                val prevAwayScore = previousLine.getOrNull(1)

                val currHomeScore = currentLine.getOrNull(0)
                val currAwayScore = currentLine.getOrNull(1)

                if (prevHomeScore != null && prevAwayScore != null && currHomeScore != null && currAwayScore != null) {
                    val hasGoal = prevHomeScore.gS != currHomeScore.gS || prevAwayScore.gS != currAwayScore.gS
                    isGoalScored = hasGoal
                }
            }

            // Without config the flag is false, which hides penalty labels and the aggregate
            // strip.
            val showAggregateOrPenalty = store.config?.showAggregateOrPenalty ?: false
            val status = getMatchStatus(match, showAggregateOrPenalty)
            val score = getScoreUi(match, status)

            // A language code without an entry gets a default base address; missing paths append
            // nothing.
            val baseUrl = store.config?.uefaBaseUrl?.getOrElse(FantasyCalmeTraConstant.languageCode) { "https://en.bradara.com" }
            val matchBuildUpUrl = "$baseUrl${store.config?.matchBuildUpPath ?: ""}"
            val matchLineUpUrl = "$baseUrl${store.config?.matchLineUpPath ?: ""}"

            // The strip is null when the feature is off or there is no description, and empty text
            // if the strip builder returns null.
            val aggPenalty = if (match.aggDescription?.isNotEmpty() == true && showAggregateOrPenalty == true) {
                getAggregatePenaltyScoreStrip(match, store) ?: ""
            } else null

            val item = MatchItemUiModel.MatchItem(
                mdId = fixture.mdId ?: 1,
                match = match,
                goalEvent = Event(isGoalScored),
                matchStatus = status,
                matchBuildUpUrl = matchBuildUpUrl,
                matchLineUpUrl = matchLineUpUrl,
                scoreUi = score,
                matchLink = getMatchLink(match, score),
                aggregateScore = aggPenalty
            )

            // Saved after the comparison, so the next mapping compares against this call's score;
            // a match whose live score later becomes null keeps its old entry.
            if (match.mId != null && match.liveScore != null) {
                previousLiveScores[match.mId] = match.liveScore
            }

            result.add(item)
        }

        return result
    }

    /**
     * Titles use the key "rd" plus the match-day id, e.g. "rd5", and a missing id defaults to 1.
     */
    fun mapToMatchUiModel(
        gameDay: GameDay?,
        fixtures: List<Fixture>,
        matchDay: Int?,
        maxTransfer: Int?
    ): List<FixtureUiModel> {
        return fixtures.map { fixture ->
            val fixtureTitle = store.getTranslation("rd${fixture.mdId}")

            // Without a match day or transfer day the fixtures get no rows, and previousLiveScores
            // is left untouched.
            if (matchDay == null || maxTransfer == null) {
                FixtureUiModel(fixtureTitle, fixture.mdId ?: 1, emptyList())
            } else {
                FixtureUiModel(
                    fixtureTitle,
                    fixture.mdId ?: 1,
                    mapToMatchItemUiModel(
                        gameDay = gameDay,
                        fixture = fixture,
                        matchDay = matchDay,
                        maxTransfer = maxTransfer
                    )
                )
            }
        }
    }

}
