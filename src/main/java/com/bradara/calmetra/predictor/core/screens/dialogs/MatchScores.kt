/*
 * Picks and shows a dialog layout for one prediction of a match, chosen by that prediction's type.
 * The match is read from the database as a flow, and the first prediction whose type equals the
 * requested one goes to the Basic, Primary, Fixture, Question or Player composable. Once the match
 * is present, an effect may ask the view model to load data.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.model.PredictionType
import com.bradara.calmetra.predictor.core.model.isLive
import com.bradara.calmetra.predictor.core.model.jokerMultiplier
import com.bradara.calmetra.predictor.core.screens.dialogs.match_scores.Basic
import com.bradara.calmetra.predictor.core.screens.dialogs.match_scores.Fixture
import com.bradara.calmetra.predictor.core.screens.dialogs.match_scores.Player
import com.bradara.calmetra.predictor.core.screens.dialogs.match_scores.Primary
import com.bradara.calmetra.predictor.core.screens.dialogs.match_scores.Question
import com.bradara.calmetra.predictor.core.viewmodel.MatchScoreViewModel

@Composable
fun MatchScores(
    params: Any?,
    viewModel: MatchScoreViewModel = hiltViewModel()
) {
    val (db, api) = LocalRepositories.current
    // The cast throws if params is null or of another type, so callers must pass a
    // MatchScoresData.
    val data = params as MatchScoresData
    val (matchId, predictionId, predType) = data

    val match by db.matches().getOne(matchId).collectAsState(initial = null)
    val breakdownType = match?.let { m ->
        val list = m.secondaryPredictions + listOfNotNull(m.mainPrediction)
        list.firstOrNull {
            it.type.type.type == predType
        }
    }
    val isLive = match.isLive()
    val isJoker = match.jokerMultiplier()
    LaunchedEffect(match, breakdownType) {
        if (match == null) return@LaunchedEffect
        // True when no prediction matched or the match is primary, so loading runs only for the
        // Basic and Primary layouts.
        if (breakdownType?.type?.type?.primary != false) {
            viewModel.request(db, api, predictionId)
        }
    }
    // This also covers the frames before the match is first emitted.
    if (breakdownType == null) {
        Basic(data)
        return
    }
    if (breakdownType.type.type.primary) {
        Primary(data, breakdownType, isLive, isJoker)
        return
    }
    // Any other category renders nothing.
    when (breakdownType.type.type.category) {
        PredictionType.Category.FIXTURE -> {
            Fixture(match, breakdownType, isJoker)
        }

        PredictionType.Category.QUESTION, PredictionType.Category.TEAM -> {
            Question(breakdownType, isJoker)
        }

        PredictionType.Category.PLAYER -> {
            Player(breakdownType, isJoker)
        }

        else -> {}
    }
}
