/*
 * Renders a friends-predictions screen as a row of match-day tabs over the content of the selected
 * day. Match days come from a database flow, and the integer selectedMatchDay is the one piece of
 * state that links the tab row to the MatchDay content beneath it. Callbacks from MatchDay either
 * navigate away through the supplied lambdas, passing along the id of the match day on screen, or
 * open a bottom sheet for a score breakdown or for entering a prediction. Saving or deleting a
 * prediction goes through match.predict and match.delete, using the repositories and the
 * MainViewModel.
 */
package com.bradara.calmetra.predictor.core.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.League
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.model.delete
import com.bradara.calmetra.predictor.core.model.predict
import com.bradara.calmetra.predictor.core.screens.dialogs.MatchScoresData
import com.bradara.calmetra.predictor.core.screens.dialogs.PredictionData
import com.bradara.calmetra.predictor.core.screens.friends_predictions.MatchDay
import com.bradara.calmetra.predictor.core.ui.ScreenContainer
import com.bradara.calmetra.predictor.core.ui.TabRow
import com.bradara.calmetra.predictor.core.ui.selectableThemed
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.viewmodel.FriendsPredictionsViewModel
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * matchDayId chooses the tab that opens first, and matchId is handed to MatchDay as the focused
 * match; model is supplied by Hilt unless the caller passes one.
 */
@Composable
fun FriendsPredictions(
    viewModel: MainViewModel,
    matchDayId: Int,
    matchId: Int,
    navigateToLeagues: () -> Unit,
    navigateToLeaderboard: (League?, Int) -> Unit,
    navigateToH2H: (userId: Int, matchDayId: Int) -> Unit,
    navigateToArticle: (String) -> Unit,
    goBack: () -> Unit,
    model: FriendsPredictionsViewModel = hiltViewModel()
) {
    // Both sheet paths use this one dispatcher, the score breakdown in showMatchScores and the
    // prediction entry inside openPrediction.
    val sheetDispatcher = LocalBottomSheetDispatcher.current

    // db supplies the match-day list and is also passed to predict and delete, whereas api is used
    // only when saving a prediction.
    val (db, api) = LocalRepositories.current

    // Holds a position in matchDays, not a match-day id, and stays 0 until the effect below
    // resolves matchDayId to an index.
    var selectedMatchDay by remember { mutableIntStateOf(0) }

    // The empty initial value means the first composition draws no tabs, and tab positions follow
    // whatever order the database flow emits.
    val matchDays by db.matchDays().getAll().collectAsState(emptyList())

    // Select the focused match day once the list is available, falling back to the first one
    LaunchedEffect(matchDays.isNotEmpty()) {
        // indexOfFirst yields -1 when the focused id is absent, so that case falls back to the
        // first tab. For example, if the focused id sits at index 2, tab 2 is selected. This
        // runs when the list becomes available, so later emissions keep the tab the user picked.
        selectedMatchDay =
            matchDays.indexOfFirst { it.id == matchDayId }.takeIf { it != -1 } ?: 0
    }

    // When the match has no own prediction, predictionId falls back to 0, and a null structure
    // gives a null type.
    fun showMatchScores(
        match: MatchWithData,
        structure: PredictionStruct?
    ) {
        sheetDispatcher.show(
            BottomSheets.MatchScores,
            MatchScoresData(
                matchId = match.match.matchId,
                predictionId = match.ownPrediction?.prediction?.id ?: 0,
                type = structure?.type?.type?.type
            )
        )
    }

    ScreenContainer(
        vm = viewModel,
        screen = Screen.FriendsPredictions,
        title = stringResource(R.string.gh_predictor_match_friends_title),
        onBack = goBack,
        openArticle = navigateToArticle,
    ) { bottomPadding ->
        Column {
            // Until the flow emits a non-empty list, the column stays empty, which also protects
            // the indexing of matchDays further down.
            if (matchDays.isNotEmpty()) {
                TabRow(
                    tabCount = matchDays.size,
                    selectedTab = selectedMatchDay.coerceAtMost(matchDays.lastIndex),
                ) {
                    matchDays.forEachIndexed { index, matchDay ->
                        val selected =
                            selectedMatchDay == index

                        Column(
                            modifier = Modifier
                                .selectableThemed(selected = selected) {
                                    // The effect above is keyed on non-emptiness and does not run
                                    // again here, so a tapped tab keeps its place when the list is
                                    // emitted again.
                                    selectedMatchDay = index
                                }
                                .height(55.dp)
                                .padding(
                                    start = 12.dp,
                                    end = 12.dp,
                                    bottom = 10.dp
                                ),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = matchDay.name,
                                style = if (selected) Theme.typography.MB else Theme.typography.MR
                            )
                        }
                    }
                }

                // Indexing relies on the non-empty guard above; selectedMatchDay is clamped in case
                // the list got shorter.
                val currentMatchDay = matchDays[selectedMatchDay.coerceAtMost(matchDays.lastIndex)]

                // The navigation lambdas read currentMatchDay.id, so the leaderboard and H2H
                // screens get the day being shown rather than the original matchDayId; the
                // prediction sheet seeds itself from match.mainPrediction and passes an empty
                // completion lambda to predict.
                MatchDay(
                    focusedMatchId = matchId,
                    matchDay = currentMatchDay,
                    viewModel = model,
                    bottomPadding = bottomPadding,
                    openLeaderboard = { league ->
                        navigateToLeaderboard(
                            league,
                            currentMatchDay.id
                        )
                    },
                    openLeagues = navigateToLeagues,
                    openH2H = { userId ->
                        navigateToH2H(
                            userId,
                            currentMatchDay.id
                        )
                    },
                    openBreakdown = { match, structure ->
                        showMatchScores(match, structure)
                    },
                    openPrediction = { match ->
                        sheetDispatcher.show(
                            BottomSheets.Prediction,
                            PredictionData(
                                matchDay = currentMatchDay,
                                match = match,
                                predictionStruct = match.mainPrediction,
                                predict = { home, away ->
                                    match.predict(api, db, viewModel, home, away) {}
                                },
                                delete = { match.delete(db, viewModel) }
                            ),
                        )
                    },
                )
            }
        }
    }
}
