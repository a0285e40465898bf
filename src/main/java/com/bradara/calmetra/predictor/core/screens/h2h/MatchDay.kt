/*
 * Shows a head-to-head comparison for one match day between the current user and another user,
 * whose id and name are passed in. MatchDay collects the match day's matches and the other user's
 * predictions as Compose state. It triggers a one-time view-model call and derives a win/draw/loss
 * and points tally from the two lists. It then renders a Header with that tally, followed by one
 * card per match. Each card holds a MatchRow and two prediction rows: the user's own prediction
 * and the opponent's, the latter matched by match id.
 */
package com.bradara.calmetra.predictor.core.screens.h2h

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.Match
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.withJoker
import com.bradara.calmetra.predictor.core.model.getBoosterLabel
import com.bradara.calmetra.predictor.core.util.getFormattedDate
import java.util.Date
import com.bradara.calmetra.predictor.core.ui.Card
import com.bradara.calmetra.predictor.core.ui.PredictionRowWithStats
import com.bradara.calmetra.predictor.core.ui.RemoteImage
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.viewmodel.FriendsPredictionsViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Suppress("CyclomaticComplexMethod")
@Composable
fun MatchDay(
    userId: Int,
    userName: String,
    matchDayId: Int,
    viewModel: FriendsPredictionsViewModel,
    extraBottom: Dp,
) {
    // Both repositories come from a composition local, so MatchDay needs a LocalRepositories
    // provider above it in the tree.
    val (db, api) = LocalRepositories.current
    // Starts from Stats() and is replaced only by the tally effect below, so the header shows that
    // initial value until the first computation finishes.
    var stats by remember { mutableStateOf(Stats()) }
    // Both flows start from an empty list, so the first frame renders only the header and no match
    // cards.
    val matches by db.matches().getChanged(matchDayId)
        .collectAsState(emptyList())
    // This holds every prediction of the opponent, not just this match day's; each match looks up
    // its own entry by match id with a linear search.
    val opponentPredictions by db.predictions().getUserPredictions(userId)
        .collectAsState(emptyList())

    // Keyed on Unit, so the call runs once when MatchDay enters composition and is not repeated if
    // userId or matchDayId change while it stays composed.
    LaunchedEffect(Unit) { viewModel.h2hMatches(userId, matchDayId, api, db) }

    // Recomputed each time the matches flow or the opponent predictions flow emits.
    LaunchedEffect(matches, opponentPredictions) {
        var wins = 0
        var draws = 0
        var losses = 0
        var points = 0
        var opponentPoints = 0
        // Only matches that can no longer be predicted count towards the head-to-head tally
        matches.forEach { matchItem ->
            if (!matchItem.match.predictable) {
                // A missing own prediction or missing points counts as 0, the same as a zero-point
                // prediction.
                val myPrediction = matchItem.ownPrediction?.prediction?.points ?: 0
                // When the opponent has no prediction for this match it also counts as 0. If
                // neither side predicted, the match is tallied as a draw.
                val opponentPrediction =
                    opponentPredictions.firstOrNull {
                        it.prediction.matchId == matchItem.match.id
                    }?.prediction?.points
                        ?: 0

                // Exactly one of the three counters rises per counted match. For example, own 3
                // points against opponent 1 adds a win, and 2 against 2 adds a draw.
                wins += if (myPrediction > opponentPrediction) 1 else 0
                losses += if (myPrediction < opponentPrediction) 1 else 0
                draws += if (myPrediction == opponentPrediction) 1 else 0
                points += myPrediction
                opponentPoints += opponentPrediction
            }
        }
        // The whole Stats object is replaced rather than mutated, which is what makes Header
        // recompose with the new numbers.
        stats = Stats(wins, draws, losses, points, opponentPoints)
    }

    // The bottom padding adds extraBottom to the 16 dp base. For example, an extraBottom of 56 dp
    // gives 72 dp, so the last card can scroll clear of whatever occupies that space.
    LazyColumn(
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp + extraBottom),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Header(stats)
        }
        // Items are keyed by index only, so a reorder of the matches list rebinds cards by
        // position.
        items(matches.size) { index ->
            val matchItem = matches[index]
            // This lookup repeats the one in the tally effect but keeps the whole prediction; a
            // null result leaves the opponent row's score, points and matchWinner all null.
            val opponentPrediction =
                opponentPredictions.firstOrNull {
                    it.prediction.matchId == matchItem.match.id
                }
            Card {
                MatchRow(matchItem)
                Divider(color = Theme.colors.neutral.ui02)
                // The own row reads every value from matchItem.ownPrediction, while the opponent
                // row below reads the same fields from opponentPrediction. Both rows pass the same
                // match's booster label and the same predictable flag.
                PredictionRowWithStats(
                    text = stringResource(R.string.gh_predictor_h2h_you),
                    score =
                        matchItem.ownPrediction?.mainPredictionData?.let {
                            "${it.homeTeamScore} - ${it.awayTeamScore}"
                        },
                    points = matchItem.ownPrediction?.prediction?.points,
                    boosterMatch = withJoker(matchItem.ownPrediction),
                    boosterLabel = matches[index].match.getBoosterLabel(),
                    matchWinner = matchItem.ownPrediction?.prediction?.id,
                    screen = Screen.H2H,
                    eventExpand = Event.H2HExpand,
                    eventCollapse = Event.H2HCollapse,
                    viewModel = viewModel,
                    isMatchInTheFuture = matchItem.match.predictable,
                    isPredictionEmpty = true,
                )
                Divider(color = Theme.colors.neutral.ui02)
                // The opponent row is labelled with the passed userName instead of a string
                // resource.
                PredictionRowWithStats(
                    text = userName,
                    score =
                        opponentPrediction?.mainPredictionData?.let {
                            "${it.homeTeamScore} - ${it.awayTeamScore}"
                        },
                    points = opponentPrediction?.prediction?.points,
                    boosterMatch = withJoker(opponentPrediction),
                    boosterLabel = matches[index].match.getBoosterLabel(),
                    matchWinner = opponentPrediction?.prediction?.id,
                    screen = Screen.H2H,
                    eventExpand = Event.H2HExpand,
                    eventCollapse = Event.H2HCollapse,
                    viewModel = viewModel,
                    isMatchInTheFuture = matchItem.match.predictable,
                    isPredictionEmpty = !matchItem.match.predictable,
                )
            }
        }
    }
}

/**
 * Lays out the home name and badge, a centre label, and the away badge and name. The centre label
 * shows the kick-off date and time while the match is predictable, and the score otherwise.
 */
@Composable
fun MatchRow(match: MatchWithData) {
    val context = LocalContext.current
    // Only IN_PROGRESS counts as pending; it switches the centre label to a highlighted background
    // and the text05 colour.
    val predictionPending = match.match.status == Match.Status.IN_PROGRESS
    Row(
        modifier = Modifier.fillMaxWidth().height(48.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both team names take weight 1f, so they split the leftover width equally and keep the
        // centre label in the middle. The home name aligns End and the away name aligns Start, so
        // each sits next to its badge; a null team shows an empty name.
        Text(
            modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
            text = match.homeTeam?.name ?: "",
            style = Theme.typography.SM,
            textAlign = TextAlign.End,
        )
        RemoteImage(match.homeTeam?.image?.medium, Modifier.size(24.dp))
        Spacer(Modifier.size(8.dp))
        // A predictable match uses the smaller XS2 style for its two-line date and kick-off time.
        // Otherwise the larger MB style shows the score as "home - away".
        Text(
            modifier =
                Modifier.background(
                    color = if (predictionPending)
                        Theme.colors.support.support05
                    else Color.Unspecified,
                    shape = Theme.shapes.xs2,
                ).padding(horizontal = 8.dp),
            text =
                if (match.match.predictable) {
                    "${Date(match.match.startAt).getFormattedDate()}\n${match.match.getKickOffTime(context)}"
                } else {
                    "${match.match.homeTeamScore} - ${match.match.awayTeamScore}"
                },
            textAlign = TextAlign.Center,
            style = (if (match.match.predictable) Theme.typography.XS2 else Theme.typography.MB).copy(
                color = if (predictionPending) Theme.colors.neutral.text05 else Theme.colors.neutral.text01,
            ),
        )
        Spacer(Modifier.size(8.dp))
        RemoteImage(match.awayTeam?.image?.medium, Modifier.size(24.dp))
        Text(
            modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
            text = match.awayTeam?.name ?: "",
            style = Theme.typography.SM,
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Stacks three rows: both points totals around a caption, then the three counts, then their
 * labels, each cell weighted equally so columns line up.
 */
@Composable
private fun Header(stats: Stats) {
    Column(Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The user's own points sit on the left and the opponent's on the right, matching the
            // order of the prediction rows in each card.
            Points(this, stats.points)
            Text(
                text = stringResource(R.string.gh_predictor_h2h_md_points),
                modifier = Modifier.padding(horizontal = 16.dp).weight(1f, true),
                style = Theme.typography.XSR.copy(color = Theme.colors.neutral.text02),
                textAlign = TextAlign.Center,
            )
            Points(this, stats.opponentPoints)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The third count is stats.losses, which counts the matches where the opponent scored
            // more points, that is, the opponent's wins.
            Wins(this, stats.wins)
            Wins(this, stats.draws)
            Wins(this, stats.losses)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The outer labels use the default wins string, and only the middle one passes the
            // draws string.
            Label(this)
            Label(this, stringResource = R.string.gh_predictor_h2h_md_draws)
            Label(this)
        }
    }
}

/**
 * Takes the parent RowScope explicitly because weight is only available inside a RowScope; with
 * fill true, each cell takes an equal share of the row.
 */
@Composable
private fun Label(
    scope: RowScope,
    @StringRes stringResource: Int = R.string.gh_predictor_h2h_md_wins,
) {
    Text(
        text = stringResource(stringResource),
        modifier = with(scope) { Modifier.weight(1f, true) },
        style = Theme.typography.XSR.copy(color = Theme.colors.neutral.text03),
        textAlign = TextAlign.Center,
    )
}

/**
 * Shows one points total in the large XL3B style, in an equal-weight cell of the given row.
 */
@Composable
private fun Points(
    scope: RowScope,
    points: Int,
) {
    Text(
        modifier = with(scope) { Modifier.weight(1f, true) },
        text = points.toString(),
        style = Theme.typography.XL3B,
        textAlign = TextAlign.Center,
    )
}

/**
 * Despite its name, this shows any of the three counts, including draws and losses, in an
 * equal-weight cell.
 */
@Composable
private fun Wins(
    scope: RowScope,
    wins: Int,
) {
    Text(
        modifier = with(scope) { Modifier.weight(1f, true) },
        text = wins.toString(),
        style = Theme.typography.SB,
        textAlign = TextAlign.Center,
    )
}
