/*
 * Builds a fixed table of game-card scenarios keyed by readable titles and renders those titles in
 * a column inside LocalProviders with the given theme config. A base match, two teams, one
 * prediction type and a prediction list combine into one MatchWithData, and copies of it change
 * only the match status and the predictions list to give pre-match, live and finished variants.
 * Each map value pairs such a match with an optional PredictedData and a Boolean that the titles
 * label as logged in or logged out. GameCardShowcase reads only the map keys, and the map is
 * internal, so other code in the module can read the values.
 */
package com.bradara.calmetra.predictor.core.showcase

import android.os.Bundle

import androidx.annotation.RestrictTo
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

import com.bradara.calmetra.predictor.core.LocalProviders
import com.bradara.calmetra.predictor.core.model.Image
import com.bradara.calmetra.predictor.core.model.Match
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.MostPopularPrediction
import com.bradara.calmetra.predictor.core.model.PredictedData
import com.bradara.calmetra.predictor.core.model.Prediction
import com.bradara.calmetra.predictor.core.model.PredictionType
import com.bradara.calmetra.predictor.core.model.PredictionTypeWithData
import com.bradara.calmetra.predictor.core.model.PredictionWithData
import com.bradara.calmetra.predictor.core.model.Team
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig

/**
 * Passes handleBack = false and the optional override Bundle straight to LocalProviders, so
 * theming and overrides come from there and not from this function.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@Composable
fun GameCardShowcase(
    config: ThemeConfig,
    overrideModel: Bundle? = null,
) = LocalProviders(
    themeConfig = config,
    handleBack = false,
    overrideModel = overrideModel,
    content = {
        Column {
            // Titles appear in the map's insertion order, because mapOf keeps the order of its
            // pairs; the Triple values are not read here.
            mockGameCardData.keys.forEach { title -> BasicText(text = title) }
        }
    },
)

/**
 * Built from positional arguments, so what each number and flag means depends on Match's
 * constructor order. The live and finished variants below derive from this value through copy.
 */
private val mockMatch = Match(
    0,
    null,
    Match.Status.NOT_STARTED,
    1,
    2,
    0,
    0,
    4,
    3,
    "1st leg: Inter won 2-1",
    2,
    false,
    false,
    0L,
    2820,
    2044850,
    false,
    false,
    false,
    null,
    Match.Phase.FIRST_HALF,
    2,
    true,
)
/**
 * The trailing unnamed false is accepted only because every earlier argument sits in its declared
 * position. If the named arguments are reordered, this call no longer compiles.
 */
private val mockPrediction = Prediction(
    predictionTypeId = 0,
    isBoosted = false,
    awayScore = 3,
    homeScore = 5,
    isDirty = true,
    false
)


/**
 * Wrapped in a one-element list because MatchWithData takes its predictions as a list.
 */
private val mockPredictionWithData = listOf(PredictionWithData(mockPrediction))
/**
 * Identical to the list above except that isBoosted is true; it feeds the "(boosted)" entries.
 */
private val mockPredictionWithDataBoosted =
    listOf(
        PredictionWithData(
            mockPrediction.copy(isBoosted = true)
        )
    )
/**
 * The three Image fields all repeat the same string.
 */
private val mockTeam = Team(
    1,
    "",
    "Team 1",
    "T1",
    Image(
        "https://images.example/imgml/TP/teams/logos/240x240/50030.png",
        "https://images.example/imgml/TP/teams/logos/240x240/50030.png",
        "https://images.example/imgml/TP/teams/logos/240x240/50030.png"
    )
)
/**
 * Differs from mockTeam in id, names and logo path, so the two sides of the card can be told
 * apart.
 */
private val mockTeam1 = Team(
    2,
    "",
    "Team 2",
    "T2",
    Image(
        "https://images.example/imgml/TP/teams/logos/240x240/50123.png",
        "https://images.example/imgml/TP/teams/logos/240x240/50123.png",
        "https://images.example/imgml/TP/teams/logos/240x240/50123.png"
    )
)
/**
 * A single FIXTURE-category type with empty name and description and exactly one most-popular
 * prediction entry.
 */
private val mockPredictionTypes = listOf(
    PredictionTypeWithData(
        PredictionType(
            name = "", category = PredictionType.Category.FIXTURE, description = "",
            predictionTypeId = 1, popularPredictionsCount = 10, "", true
        ),
        mostPopularPredictions = listOf(MostPopularPrediction(0, "2-2", 1, 75, "2", "2"))
    )
)
/**
 * The pre-match base scenario, which carries the non-boosted prediction list.
 */
private val mockMatchData =
    MatchWithData(mockMatch, mockTeam, mockTeam1, mockPredictionTypes, mockPredictionWithData)

/**
 * Marks the match IN_PROGRESS and closes predictions; every other field of the base match is kept.
 */
private val mockMatchDataLive = mockMatchData.copy(
    match = mockMatch.copy(status = Match.Status.IN_PROGRESS, predictionsOpen = false)
)
/**
 * Copies the live match rather than mockMatch, so predictionsOpen stays false and only the status
 * moves to FINISHED.
 */
private val mockMatchDataPost = mockMatchData.copy(
    match = mockMatchDataLive.match.copy(status = Match.Status.FINISHED)
)

/**
 * Every "predicted" entry shares this one instance, and every "not predicted" entry passes null
 * instead.
 */
private val mockPredictedData = PredictedData(1, 2)


/**
 * There are 15 entries: nine logged-in entries covering three states times three prediction cases,
 * and six logged-out entries with no boosted cases. "Not predicted" entries also empty the
 * predictions list. Keys must stay unique, because mapOf keeps only the last value for a repeated
 * key.
 */
internal val mockGameCardData: Map<String, Triple<MatchWithData, PredictedData?, Boolean>> =
    mapOf(
        "Pre, not predicted, logged in" to Triple(
            mockMatchData.copy(predictions = listOf()),
            null,
            true
        ),
        "Pre, predicted, logged in" to Triple(mockMatchData, mockPredictedData, true),
        "Pre, predicted (boosted), logged in" to Triple(
            mockMatchData.copy(predictions = mockPredictionWithDataBoosted),
            mockPredictedData,
            true
        ),
        "Live, not predicted, logged in" to Triple(
            mockMatchDataLive.copy(predictions = listOf()),
            null,
            true
        ),
        "Live, predicted, logged in" to Triple(
            mockMatchDataLive,
            mockPredictedData,
            true
        ),
        "Live, predicted (boosted), logged in" to Triple(
            mockMatchDataLive.copy(predictions = mockPredictionWithDataBoosted),
            mockPredictedData,
            true
        ),
        "Post, not predicted, logged in" to Triple(
            mockMatchDataPost.copy(predictions = listOf()),
            null,
            true
        ),
        "Post, predicted, logged in" to Triple(
            mockMatchDataPost,
            mockPredictedData,
            true
        ),
        "Post, predicted (boosted), logged in" to Triple(
            mockMatchDataPost.copy(predictions = mockPredictionWithDataBoosted),
            mockPredictedData,
            true
        ),
        // LOGGED OUT
        "Pre, not predicted, logged out" to Triple(
            mockMatchData.copy(predictions = listOf()),
            null,
            false
        ),
        "Pre, predicted, logged out" to Triple(mockMatchData, mockPredictedData, false),
        "Live, not predicted, logged out" to Triple(
            mockMatchDataLive.copy(predictions = listOf()),
            null,
            false
        ),
        "Live, predicted, logged out" to Triple(
            mockMatchDataLive,
            mockPredictedData,
            false
        ),
        "Post, not predicted, logged out" to Triple(
            mockMatchDataPost.copy(predictions = listOf()),
            null,
            false
        ),
        "Post, predicted, logged out" to Triple(
            mockMatchDataPost,
            mockPredictedData,
            false
        ),
    )
