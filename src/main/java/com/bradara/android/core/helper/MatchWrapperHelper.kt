/*
 * Turns a match into the short status line shown on a match card, and adds small helpers for
 * scores, minutes and sorting. buildMatchCard takes one of three paths. Second legs get an
 * aggregate or first-leg summary. Finals and L cards get the win-reason text, with an optional
 * penalty score. Every other case yields an empty builder. Localised fragments come from
 * ECLanguageService when one is given and from Android string resources otherwise, and scores are
 * joined through formatScore, which returns an empty string when either side is missing.
 */
package com.bradara.android.core.helper

import android.text.TextUtils
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.match.ui.data.legacy.LegModel
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.data.legacy.MatchTypeModel
import com.bradara.feature.match.ui.data.legacy.RoundModeModel
import com.bradara.feature.match.ui.data.legacy.TeamScoreDataModelImpl
import com.bradara.feature.match.ui.data.legacy.WinReasonModel
import java.util.Collections

object MatchWrapperHelper {
    /**
     * Never returns null: every path that produces no text, including a null wrapper, ends in an
     * empty builder through the elvis operator at the return.
     */
    fun buildMatchCard(
        wrapper: MatchWrapper?,
        aggregateType: MatchWrapper.AggregateType,
        languageService: ECLanguageService?,
        cardType: CardType
    ): ComposeStringBuilder {
        val builder: ComposeStringBuilder? = when {
            wrapper == null -> null
            else -> {
                val matchData = wrapper.matchData
                val roundMode = matchData.round?.mode
                val roundNumber = matchData.round?.orderInCompetition

                // This check runs before the second-leg check, so a match in the first group round
                // gets no text even if it is marked as a second leg.
                val isGroupFirstRound =
                    roundMode == RoundModeModel.GROUP && roundNumber == 1

                if (isGroupFirstRound) {
                    null
                } else if (matchData.legNumber?.number() == LegModel.LegNumber.SECOND) {
                    // Second legs show the aggregate result together with the first leg
                    val sb = ComposeStringBuilder()

                    val competitionId = matchData.competitionId

                    if (matchData.legNumber?.number() == LegModel.LegNumber.SECOND) {
                        val relatedMatch = matchData.relatedMatch

                        // Without a related match the second-leg card stays empty.
                        if (relatedMatch != null) {
                            var scoreSummary: String? = null
                            var winnerReasonSummary: String? = null
                            var scoreDraw = false

                            // Once the second leg has started or finished, the summary is the
                            // running aggregate; otherwise the branch below falls back to the
                            // related match's own result and reason.
                            if (!wrapper.isUpcoming &&
                                !wrapper.isPostponed &&
                                wrapper.status != MatchStatusModel.UNKNOWN
                            ) {
                                // FIRST_LEG takes the match's own reason, and SECOND_LEG prefers
                                // live data over the stored aggregate reason. Any other type
                                // leaves the reason null, so no reason text is added and scoreDraw
                                // stays false.
                                val currentWinReason = when (matchData.matchType) {
                                    MatchTypeModel.FIRST_LEG -> wrapper.winnerReason
                                    MatchTypeModel.SECOND_LEG ->
                                        wrapper.liveScoreData.let {
                                            if (it != null) it.aggregateWinnerReason
                                            else matchData.aggregateWinnerReason
                                        }

                                    else -> null
                                }

                                scoreDraw =
                                    currentWinReason == WinReasonModel.DRAW

                                val homeTeamScore =
                                    wrapper.homeTeamScore
                                val awayTeamScore =
                                    wrapper.awayTeamScore

                                // Only AGGREGATE_SHORT_WITH_REASON gets the penalty score
                                // appended. For example, penalties of 4 and 5 turn the text into
                                // "text (5-4)". If either penalty count is missing, the text is
                                // kept as it is.
                                winnerReasonSummary =
                                    currentWinReason?.let { reason ->
                                        var text = wrapper.winnerReasonDisplayText

                                        if (reason == WinReasonModel.WIN_ON_PENALTIES &&
                                            aggregateType ==
                                            MatchWrapper.AggregateType.AGGREGATE_SHORT_WITH_REASON &&
                                            text != null
                                        ) {
                                            // Both casts throw ClassCastException if a score
                                            // object is not a TeamScoreDataModelImpl; null values
                                            // pass through.
                                            formatPenaltyScore(
                                                homeTeamScore as TeamScoreDataModelImpl?,
                                                awayTeamScore as TeamScoreDataModelImpl?
                                            )
                                                ?.let { text = "$text ($it)" }
                                        }

                                        text
                                    }

                                val homeAggregate: Int?
                                val awayAggregate: Int?
                                if (homeTeamScore != null && awayTeamScore != null) {
                                    homeAggregate = (homeTeamScore as TeamScoreDataModelImpl).aggregate
                                    awayAggregate = (awayTeamScore as TeamScoreDataModelImpl).aggregate
                                } else {
                                    homeAggregate = null
                                    awayAggregate = null
                                }

                                scoreSummary = formatScore(homeAggregate, awayAggregate)
                            } else {
                                val wr =
                                    relatedMatch.winReason

                                // With no win reason on the related match there is nothing to
                                // summarise, so only the canceled check below can still add text.
                                if (wr == null) {
                                    scoreSummary = null
                                } else {
                                    scoreDraw =
                                        wr == WinReasonModel.DRAW

                                    winnerReasonSummary = relatedMatch.winReasonDisplayText

                                    val hs =
                                        relatedMatch.homeScoreRegular
                                    val cs =
                                        relatedMatch.awayScoreRegular

                                    // Unlike the aggregate path, the higher total goes first
                                    // whichever side scored it: home 1 and away 2 give "2-1".
                                    scoreSummary = if (hs == null || cs == null) {
                                        null
                                    } else if (hs.total >= cs.total) {
                                        formatScore(hs.total, cs.total)
                                    } else {
                                        formatScore(cs.total, hs.total)
                                    }
                                }
                            }

                            // A canceled related match with no reason text turns the card into the
                            // single-leg fixture message, which takes priority over any score.
                            if (TextUtils.isEmpty(winnerReasonSummary) &&
                                relatedMatch.status == MatchStatusModel.CANCELED
                            ) {
                                sb.appendBuilder(
                                    if (languageService != null) {
                                        ComposeStringBuilder(
                                            languageService.resolveTranslation(competitionId, ECStrings.MATCH_VIEW_CARD_SINGLE_LEG_FIXTURE_MESSAGE)
                                        )
                                    } else {
                                        ComposeStringBuilder(
                                            R.string.core_lib_single_leg_fixture_message
                                        )
                                    }
                                )
                            } else if (!scoreSummary.isNullOrEmpty()) {
                                // Output for an aggregate of 3-2: AGGREGATE_SHORT gives "<abbr>
                                // 3-2", AGGREGATE_SHORT_WITH_PENALTIES adds " - <penalties>", and
                                // AGGREGATE_SHORT_WITH_REASON adds ". <reason>" only when reason
                                // text exists.
                                when (aggregateType) {
                                    MatchWrapper.AggregateType.AGGREGATE_SHORT -> {
                                        sb.appendBuilder(
                                            getAggregateAbbreviation(
                                                languageService,
                                                competitionId
                                            )
                                        )
                                        sb.addText(" ")
                                        sb.addText(scoreSummary)
                                    }

                                    MatchWrapper.AggregateType.AGGREGATE_SHORT_WITH_PENALTIES -> {
                                        sb.appendBuilder(
                                            getAggregateAbbreviation(
                                                languageService,
                                                competitionId
                                            )
                                        )
                                        sb.addText(" ")
                                        sb.addText(scoreSummary)
                                        sb.addText(" ")
                                        sb.addText("-")
                                        sb.addText(" ")
                                        sb.appendBuilder(
                                            getPenaltiesText(languageService, competitionId)
                                        )
                                    }

                                    MatchWrapper.AggregateType.AGGREGATE_SHORT_WITH_REASON -> {
                                        sb.appendBuilder(
                                            getAggregateAbbreviation(
                                                languageService,
                                                competitionId
                                            )
                                        )
                                        sb.addText(" ")
                                        sb.addText(scoreSummary)

                                        if (!winnerReasonSummary.isNullOrEmpty()) {
                                            sb.addText(".")
                                            sb.addText(" ")
                                            sb.addText(winnerReasonSummary)
                                        }
                                    }

                                    // Both first-leg types give the same text. After the label, a
                                    // draw shows only the score; otherwise the reason text, when
                                    // there is any, comes before the score, as in "<first leg>
                                    // <reason> 2-1".
                                    MatchWrapper.AggregateType.FIRST_LEG_LONG,
                                    MatchWrapper.AggregateType.FIRST_LEG_SHORT -> {
                                        sb.appendBuilder(
                                            if (languageService != null) {
                                                ComposeStringBuilder(
                                                    languageService.resolveTranslation(competitionId, ECStrings.MATCH_VIEW_CARD_FIRST_LEG)
                                                )
                                            } else {
                                                ComposeStringBuilder(
                                                    R.string.core_lib_all_matches_first_leg
                                                )
                                            }
                                        )
                                        sb.addText(" ")

                                        if (scoreDraw) {
                                            sb.addText(scoreSummary)
                                        } else {
                                            if (!winnerReasonSummary.isNullOrEmpty()) {
                                                sb.addText(winnerReasonSummary)
                                                sb.addText(" ")
                                            }
                                            sb.addText(scoreSummary)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    sb
                } else {
                    // For finals, text appears only for penalties and extra time; every other
                    // listed reason leaves the builder empty.
                    if (wrapper.isFinal) {
                        val sb = ComposeStringBuilder()
                        val winReason = wrapper.winnerReason
                        // As with the aggregate reason, non-null live data is used even when its
                        // text is null, which then yields no text.
                        val text = wrapper.liveScoreData.let {
                            if (it != null) it.winnerReasonDisplayText
                            else matchData.regularWinnerReasonDisplayText
                        }

                        if (winReason != null && !text.isNullOrEmpty()) {
                            when (winReason) {
                                WinReasonModel.WIN_REGULAR,
                                WinReasonModel.WIN_ON_AGGREGATE,
                                WinReasonModel.WIN_ON_AWAY_GOAL,
                                WinReasonModel.WIN_ON_SILVER_GOAL,
                                WinReasonModel.WIN_ON_GOLDEN_GOAL,
                                WinReasonModel.WIN_BY_FORFEIT,
                                WinReasonModel.WIN_ON_TOSS_OF_COIN,
                                WinReasonModel.DRAW -> Unit

                                WinReasonModel.WIN_ON_PENALTIES -> {
                                    val pScore = formatPenaltyScore(
                                        wrapper.homeTeamScore as TeamScoreDataModelImpl?,
                                        wrapper.awayTeamScore as TeamScoreDataModelImpl?
                                    )
                                    // If either penalty count is missing, the reason text is
                                    // dropped too rather than shown alone.
                                    if (pScore != null) {
                                        sb.addText(text)
                                        sb.addText(" (")
                                        sb.addText(pScore)
                                        sb.addText(")")
                                    }
                                }

                                WinReasonModel.WIN_ON_EXTRA_TIME ->
                                    sb.addText(text)
                            }
                        }

                        sb
                    } else if (cardType == CardType.L) {
                        val sb = ComposeStringBuilder()
                        val winReason = wrapper.winnerReason
                        val text = wrapper.liveScoreData.let {
                            if (it != null) it.winnerReasonDisplayText
                            else matchData.regularWinnerReasonDisplayText
                        }

                        if (winReason != null && !text.isNullOrEmpty()) {
                            when (winReason) {
                                WinReasonModel.WIN_ON_PENALTIES -> {
                                    val pScore = formatPenaltyScore(
                                        wrapper.homeTeamScore as TeamScoreDataModelImpl?,
                                        wrapper.awayTeamScore as TeamScoreDataModelImpl?
                                    )
                                    if (pScore != null) {
                                        sb.addText(text)
                                        sb.addText(" (")
                                        sb.addText(pScore)
                                        sb.addText(")")
                                    }
                                }

                                WinReasonModel.WIN_ON_EXTRA_TIME ->
                                    sb.addText(text)

                                else -> Unit
                            }
                        }

                        sb
                    } else {
                        // Any other card type for a match that is neither a second leg nor a final
                        // gets no text.
                        null
                    }
                }
            }
        }

        return builder ?: ComposeStringBuilder()
    }

    /**
     * Prefers the competition's translation and uses the bundled string resource only when no
     * language service is given.
     */
    fun getPenaltiesText(
        languageService: ECLanguageService?,
        competitionId: String
    ): ComposeStringBuilder {
        if (languageService != null) {
            return ComposeStringBuilder(
                languageService.resolveTranslation(competitionId, ECStrings.MATCH_CARD_PENALITIES)
            )
        }
        return ComposeStringBuilder(R.string.core_lib_match_card_penalties)
    }

    /**
     * Uses the same lookup order as getPenaltiesText, for the aggregate label.
     */
    fun getAggregateAbbreviation(
        languageService: ECLanguageService?,
        competitionId: String
    ): ComposeStringBuilder {
        if (languageService != null) {
            return ComposeStringBuilder(
                languageService.resolveTranslation(competitionId, ECStrings.MATCH_VIEW_CARD_AGGREGATE_ABBREVIATION)
            )
        }
        return ComposeStringBuilder(R.string.core_lib_aggregate_abbrevation)
    }

    /**
     * Puts the higher penalty count first whichever side scored it: home 3 and away 4 give "4-3".
     * A missing team score or penalty count gives null.
     */
    fun formatPenaltyScore(home: TeamScoreDataModelImpl?, away: TeamScoreDataModelImpl?): String? {
        if (home == null || away == null) return null

        val homeScore = home.penalty
        val awayScore = away.penalty

        return if (homeScore != null && awayScore != null) {
            if (homeScore >= awayScore) formatScore(homeScore, awayScore)
            else formatScore(awayScore, homeScore)
        } else {
            null
        }
    }

    /** Sorts the list in place, the earliest kick-off first. */
    fun sortMatches(matches: List<MatchWrapper>) {
        // The parameter is typed as read-only, but Collections.sort needs a mutable list at
        // runtime and throws UnsupportedOperationException otherwise. Matches with equal dates
        // keep their order because the sort is stable.
        Collections.sort(matches, compareBy { it.matchDate })
    }

    /**
     * Keeps the argument order, so 2 and 1 give "2-1". If either value is null the result is an
     * empty string, which callers treat as no score.
     */
    fun formatScore(firstScore: Int?, secondScore: Int?): String {
        return if (firstScore != null && secondScore != null) {
            "$firstScore-$secondScore"
        } else {
            ""
        }
    }

    /**
     * Returns null for a missing, zero or negative minute. Stoppage time is appended only when it
     * is positive: 90 and 3 give "90' +3" with addSpace and "90'+3" without it.
     */
    fun formatMinute(minute: Int?, stoppageTime: Int?, addSpace: Boolean): String? {
        if (minute == null || minute <= 0) return null

        val builder = StringBuilder()
            .append(minute)
            .append("'")

        if (stoppageTime != null && stoppageTime > 0) {
            if (addSpace) {
                builder.append(" ")
            }
            builder.append("+").append(stoppageTime)
        }

        return builder.toString()
    }
}
