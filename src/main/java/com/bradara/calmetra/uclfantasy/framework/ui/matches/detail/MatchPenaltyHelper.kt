/*
 * Turns a match and its optional live score into display text and penalty-shootout data for the
 * match detail screen. The status strip depends on the match's aggregate description. If it
 * contains ":", the strip names the penalty winner. Otherwise it sums aggregate and current goals,
 * or shows the first-leg score. Translated templates come from the injected store, each with an
 * English fallback, and their placeholders are filled by plain string replacement. getLivePenalty
 * reads each team's live score line and pads both shot lists to the same length.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getAggScore
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getPenaltyScore
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.LiveScore
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.PenaltyResult
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.PenaltyShoot
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.ScoreLine
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchPenaltyHelper @Inject constructor(
    private val store: Store
) {

    /**
     * An empty string means there is no strip, which happens when the aggregate description is
     * null or empty.
     */
    fun getMatchStatusStrip(
        match: Match,
        score: LiveScore?
    ): String {

        return getAggregatePenaltyScoreStrip(match, score)
            ?: ""
    }

    fun getPenaltyScoreStrip(
        match: Match
    ): String {
        val ps = match.getPenaltyScore()
        // For example, h=4 and a=3 give "(4 - 3p)", and a match with no penalty score gives "".
        return if (ps != null) "(${ps.h} - ${ps.a}p)" else ""
    }

    fun getLivePenalty(match: Match, score: LiveScore?): LivePenalties? {
        // Score lines are matched by team ID, so a team with no entry stays null and all of its
        // shots are padded as unknown.
        val home = score?.scoreLine?.firstOrNull { it.tID == match.htId }
        val away = score?.scoreLine?.firstOrNull { it.tID == match.atId }

        // Returns null unless the phase is exactly "PENALTY", which also covers a null score.
        if (score?.phase != "PENALTY") return null

        // At least five rounds are always shown; missing shots are padded as unknown
        val maxRounds = maxOf(
            away?.penalties.orEmpty().size,
            home?.penalties.orEmpty().size,
            5
        )

        // Both lists get maxRounds entries. For example, home with 6 shots and away with 5 gives 6
        // each, and away's sixth shot is unknown.
        val homeShots =
            (0 until maxRounds).map { index ->
                home?.penalties?.getOrNull(index) ?: PenaltyShoot(
                    "", "",
                    PenaltyResult.UNKNOWN
                )
            }
        val awayShots =
            (0 until maxRounds).map { index ->
                away?.penalties?.getOrNull(index) ?: PenaltyShoot(
                    "", "",
                    PenaltyResult.UNKNOWN
                )
            }

        // The last flag is true when either team has at least one recorded shot, and a missing
        // team's total defaults to 0.
        return LivePenalties(
            homeShots,
            awayShots,
            home?.penalty ?: 0,
            away?.penalty ?: 0,
            home?.penalties.isNullOrEmpty()
                .not() || away?.penalties.isNullOrEmpty().not()
        )
    }

    // Builds the aggregate / penalty text shown under the match; the lambda passed
    // to getTranslation supplies the fallback text.
    private fun getAggregatePenaltyScoreStrip(
        match: Match,
        score: LiveScore?
    ): String? {

        val matchStatus = match.matchStatus
        val aggDescription = match.aggDescription
        if (aggDescription.isNullOrEmpty())
            return null

        if (aggDescription.contains(":")) {
            val aggScore = match.getAggScore()
            val penaltyScore = match.getPenaltyScore()
            val homePair = penaltyScore?.h ?: 0
            val awayPair = penaltyScore?.a ?: 0
            // The home team is named winner only when its penalty count is strictly higher, so a
            // tie or a missing penalty score picks the away name, and a null name becomes "-".
            val homeName = (if (homePair > awayPair) match.htName else match.atName) ?: "-"
            if (aggDescription.contains("aggregate")) {
                return store.getTranslation(
                    "aggregate_score_win_on_penalty"
                ) { "Agg: {aggHomeScore} - {aggAwayScore}. {winningTeamName} win on penalties ({homePScore} - {awayPScore})" }
                    .replace("{aggHomeScore}", aggScore.h.toString())
                    .replace("{aggAwayScore}", aggScore.a.toString())
                    .replace("{winningTeamName}", homeName)
                    .replace("{homePScore}", (penaltyScore?.h ?: 0).toString())
                    .replace("{awayPScore}", (penaltyScore?.a ?: 0).toString())
            } else if (aggDescription.contains("firstLeg")) {
                return store.getTranslation(
                    "first_leg_score_win_on_penalty"
                ) { "{winningTeamName} win on penalties ({homePScore} - {awayPScore})" }
                    .replace("{winningTeamName}", homeName)
                    .replace("{homePScore}", (penaltyScore?.h ?: 0).toString())
                    .replace("{awayPScore}", (penaltyScore?.a ?: 0).toString())
            }

            // A description with ":" but with neither "aggregate" nor "firstLeg" gives an empty
            // strip rather than null.
            return ""
        } else {
            // While locked, live goals (gS) are added to the stored aggregate, so an aggregate of
            // 1-0 with a live score of 2-1 shows "Agg: 3 - 1". Unparseable or null values count as
            // 0.
            if (matchStatus == MatchStatusEnum.IS_LOCK.value.toString()) {
                val homeScoreLive: ScoreLine? = score?.scoreLine?.firstOrNull { it.tID == match.htId }
                val awayScoreLive: ScoreLine? = score?.scoreLine?.firstOrNull { it.tID == match.atId }
                return store.getTranslation("aggregate_score") { "Agg: " }
                    .plus((match.htAggScore?.toIntOrNull() ?: 0) + (homeScoreLive?.gS ?: 0))
                    .plus(" - ")
                    .plus((match.atAggScore?.toIntOrNull() ?: 0) + (awayScoreLive?.gS ?: 0))
            } else if (matchStatus == MatchStatusEnum.IS_FINISHED.value.toString()) {
                // Once finished, the match's own final score takes the place of live goals in the
                // sum.
                return store.getTranslation("aggregate_score") { "Agg: " }
                    .plus((match.htAggScore?.toIntOrNull() ?: 0) + (match.htScore?.toIntOrNull() ?: 0))
                    .plus(" - ")
                    .plus((match.atAggScore?.toIntOrNull() ?: 0) + (match.atScore?.toIntOrNull() ?: 0))
            } else {
                // Any other status shows the stored first-leg values as they are, without parsing
                // or adding.
                return store.getTranslation("first_leg_score") { "1st leg: " }
                    .plus(match.htAggScore)
                    .plus(" - ")
                    .plus(match.atAggScore)
            }
        }
    }
}
