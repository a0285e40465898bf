/*
 * Renders the featured card content for showcase use and holds the sample data for its states. A
 * base match, a base prediction and one CardData feed a single base Card, mockCardEmpty. Each
 * entry of mockCardData is a copy of that card with only the fields for one scenario changed,
 * sometimes with a derived match or prediction. Because every entry goes through copy(), or
 * through copies of the shared mocks, the base values stay as built and each entry can reuse them.
 */
package com.bradara.calmetra.predictor.core.showcase

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.bradara.calmetra.predictor.core.LocalProviders
import com.bradara.calmetra.predictor.core.model.Card
import com.bradara.calmetra.predictor.core.model.CardData
import com.bradara.calmetra.predictor.core.model.CardMatch
import com.bradara.calmetra.predictor.core.model.CardPrediction
import com.bradara.calmetra.predictor.core.model.CardTeam
import com.bradara.calmetra.predictor.core.model.Image
import com.bradara.calmetra.predictor.core.model.Match
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig

/**
 * Same wrapper as the notifications showcase but with featuredCardContent; config and the optional
 * bundle go straight to LocalProviders.
 */
@RestrictTo
@Composable
fun CardShowcase(
    config: ThemeConfig,
    bundle: Bundle? = null
) {
    LocalProviders(config, bundle, false) { featuredCardContent() }
}

/**
 * Base prediction attached to mockCardMatch. Scenarios that need a boosted or correct-scoreline
 * result build their own with copy(), so this instance keeps its constructor values.
 */
private val mockCardPrediction: CardPrediction = CardPrediction(false, 10, false, 1, 1)

/**
 * Base match, not started, between two sample teams whose crests use one image URL for all three
 * sizes. Its prediction is not a constructor argument here but is set afterwards in apply, and the
 * scenarios below assign a prediction on each match copy in the same way.
 */
private val mockCardMatch: CardMatch = CardMatch(
    0,
    Match.Status.NOT_STARTED,
    false,
    false,
    1,
    2,
    4,
    5,
    CardTeam(
        id =  1,
        displayName = "",
        name = "Team 1",
        shortName = "T1",
        crest = Image(
            small = "https://images.example/imgml/TP/teams/logos/240x240/50030.png",
            medium = "https://images.example/imgml/TP/teams/logos/240x240/50030.png",
            large = "https://images.example/imgml/TP/teams/logos/240x240/50030.png"
        )
    ),
    CardTeam(
        id = 1,
        displayName = "",
        name = "Team 2",
        shortName = "T2",
        crest = Image(
            small = "https://images.example/imgml/TP/teams/logos/240x240/50123.png",
            medium = "https://images.example/imgml/TP/teams/logos/240x240/50123.png",
            large = "https://images.example/imgml/TP/teams/logos/240x240/50123.png"
        )
    )
).apply { prediction = mockCardPrediction }

/**
 * One CardData reused for all four CardData slots of mockCardEmpty. Scenarios that hide the
 * closing dot pass a copy with isClosingDotVisible false rather than changing this instance.
 */
private val mockCardMatchData: CardData = CardData(
    matchId = 1,
    isClosingDotVisible = true,
    closeDate = 0,
)

/**
 * Base card that every scenario copies. Its arguments are positional, so the named fields the
 * scenarios override, such as matchesPendingPredictions, awaitingScorelineCount and selectedMatch,
 * are not visible here and must be matched against Card's constructor order when editing.
 */
private val mockCardEmpty: Card = Card(
    1,
    16,
    0,
    false,
    10,
    12,
    0,
    false,
    false,
    false,
    0,
    0,
    null,
    mockCardMatch,
    mockCardMatchData,
    mockCardMatchData,
    mockCardMatchData,
    mockCardMatchData,
    2
)

// Sample cards keyed by the scenario they demonstrate.
internal val mockCardData: Map<String, Card> = mapOf(
    ("Coming soon" to mockCardEmpty.copy(isComingSoon = true)),
    ("Anonymous (no prediction)" to mockCardEmpty.copy(matchesPendingPredictions = 2, awaitingScorelineCount = 0)),
    ("Missing predictions" to mockCardEmpty.copy(
        matchesPendingPredictions = 10,
        awaitingScorelineCount = 5,
        selectedMatch = mockCardMatch.copy().apply { prediction = null }
    )),
    ("Missing boost" to mockCardEmpty.copy(
        matchesPendingPredictions = 2, awaitingScorelineCount = 2, awaitingBoost = true
    )),
    ("All set" to mockCardEmpty.copy(
        matchesPendingPredictions = 2, awaitingScorelineCount = 2,
    )),
    ("Live" to mockCardEmpty.copy(isLive = true)),
    ("Mid-matchday & missing predictions" to mockCardEmpty.copy(
        matchesPendingPredictions = 2,
        awaitingScorelineCount = 0,
        selectedMidMatchdayData = mockCardMatchData.copy(isClosingDotVisible = false)
    )),
    ("Mid-matchday & missing booster" to mockCardEmpty.copy(
        matchesPendingPredictions = 2,
        awaitingScorelineCount = 2,
        awaitingBoost = true,
        selectedMidMatchdayData = mockCardMatchData.copy(isClosingDotVisible = false)
    )),
    ("Mid-matchday & all predicted / Matchday complete" to mockCardEmpty.copy(
        matchesPendingPredictions = 2,
        awaitingScorelineCount = 2,
        selectedMidMatchdayData = mockCardMatchData.copy(isClosingDotVisible = false)
    )),
    ("Too late (matchday)" to mockCardEmpty.copy(
        awaitingScorelineCount = 0, finishedMatchData = mockCardMatchData.copy(isClosingDotVisible = false)
    )),
    ("Too late (round)" to mockCardEmpty.copy(
        awaitingScorelineCount = 0,
        finishedMatchData = mockCardMatchData.copy(isClosingDotVisible = false),
        roundData = null
    )),
    ("Post matchday - boost && perfect prediction" to mockCardEmpty.copy(
        awaitingScorelineCount = 1,
        finishedMatchData = mockCardMatchData.copy(isClosingDotVisible = false),
        selectedMatch = mockCardMatch.copy(status = Match.Status.FINISHED).apply {
            // Boosted, correct-scoreline prediction for the finished match. The match copy first
            // switches status to FINISHED, then apply swaps in this prediction, leaving
            // mockCardMatch and mockCardPrediction unchanged.
            prediction = mockCardPrediction.copy(
                isBoosted = true,
                isCorrectScoreline = true,
                homeScore = 1,
                awayScore = 2
            )
        }
    )),
    ("Post matchday - in the top 10%" to mockCardEmpty.copy(
        awaitingScorelineCount = 1,
        topDecile = 6,
        finishedMatchData = mockCardMatchData.copy(isClosingDotVisible = false)
    )),
    ("Post matchday - predicted 3+ scorelines" to mockCardEmpty.copy(
        awaitingScorelineCount = 1,
        pastScorelineCount = 6,
        finishedMatchData = mockCardMatchData.copy(isClosingDotVisible = false),
        selectedMatch = mockCardMatch.copy(status = Match.Status.FINISHED).apply {
            // Like the boosted case but without setting isBoosted, so that field keeps the base
            // value; it is paired with pastScorelineCount = 6 for the "predicted 3+ scorelines"
            // scenario.
            prediction = mockCardPrediction.copy(
                isCorrectScoreline = true,
                homeScore = 1,
                awayScore = 2
            )
        }
    )),
    ("Post matchday - +50% correct outcome" to mockCardEmpty.copy(
        matchesPendingPredictions = 16,
        awaitingScorelineCount = 1,
        correctOutcomeCount = 9,
        finishedMatchData = mockCardMatchData.copy(isClosingDotVisible = false)
    )),
    ("Post matchday - boost & correct outcome but not scoreline" to mockCardEmpty.copy(
        awaitingScorelineCount = 1,
        correctOutcomeCount = 2,
        finishedMatchData = mockCardMatchData.copy(isClosingDotVisible = false),
        selectedMatch = mockCardMatch.copy(status = Match.Status.FINISHED).apply {
            // Only isBoosted changes here, so the correct-scoreline flag and both score fields
            // keep mockCardPrediction's values for this scenario.
            prediction = mockCardPrediction.copy(isBoosted = true)
        }
    )),
    ("Final promo" to mockCardEmpty.copy(matchesPendingPredictions = 1)),
    ("End of season" to mockCardEmpty.copy(seasonHasEnded = true)),
)
