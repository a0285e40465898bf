/*
 * A Compose dialog for entering or editing the score prediction for one match. Prediction casts
 * its untyped data to PredictionData, seeds two int states from any saved prediction, and places
 * them in two ScorePickers between the team headers; choosing a most-popular prediction overwrites
 * both states. Saving passes the current pair to PredictionData.predict and then calls close. For
 * primary prediction types it also shows form guides. These are collected from the database as
 * state while a LaunchedEffect hands the match id, API and DB to the view model's formGuide.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import android.content.pm.ApplicationInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.model.FormGuideItem
import com.bradara.calmetra.predictor.core.model.PredictedData
import com.bradara.calmetra.predictor.core.model.Team
import com.bradara.calmetra.predictor.core.screens.predictions.FormGuideDispatcher
import com.bradara.calmetra.predictor.core.screens.predictions.LocalFormGuideDispatcher
import com.bradara.calmetra.predictor.core.screens.predictions.MatchTeam
import com.bradara.calmetra.predictor.core.screens.predictions.MostPopularPredictions
import com.bradara.calmetra.predictor.core.ui.ButtonBorder
import com.bradara.calmetra.predictor.core.ui.ButtonSolid
import com.bradara.calmetra.predictor.core.ui.FormGuideBubble
import com.bradara.calmetra.predictor.core.ui.NumberPicker
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.TrackingData
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.FormGuideViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun Prediction(data: Any?, close: () -> Unit, viewModel: FormGuideViewModel = hiltViewModel()) {
    // The unchecked cast throws if data is null or any other type, so callers must always pass a
    // PredictionData.
    val predictionData = data as PredictionData
    // The delete button is only offered in debuggable builds
    val debug = (LocalContext.current.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    val trackingData: TrackingData = trackingData()
    // The provided repositories are split by position, so the first component must be the DB and
    // the second the API.
    val (db: DB, api: API) = LocalRepositories.current
    val dispatcher: FormGuideDispatcher = LocalFormGuideDispatcher.current

    val existingPrediction: PredictedData? = predictionData.predictionStruct.prediction?.data?.prediction
    val showMostPopularPredictions: Boolean = predictionData.predictionStruct.type.type.primary

    // remember has no key, so the scores are seeded only on first composition, and a later change
    // to the saved prediction does not reset them. With no saved prediction both sides start at 0,
    // giving 0–0.
    val homeScore: MutableIntState = remember { mutableIntStateOf(existingPrediction?.homeTeamScore ?: 0) }
    val awayScore: MutableIntState = remember { mutableIntStateOf(existingPrediction?.awayTeamScore ?: 0) }
    // Starting from an empty list means FormGuide renders nothing until the database flow emits
    // rows for this match.
    val formGuideItems: State<List<FormGuideItem>> = db.formGuide().getForMatch(predictionData.match.match.id).collectAsState(initial = listOf())

    // With a Unit key this runs once when the dialog enters composition, not on each recomposition
    // caused by score changes.
    LaunchedEffect(Unit) {
        Framework.trackScreen(trackingData, Screen.PredictionsPrediction)
        viewModel.formGuide(predictionData.match.match.id, api, db)
    }
    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Row(
            modifier = Modifier.padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The 56.dp top padding matches the 56.dp ScorePicker frame.
            MatchTeam(predictionData.match.homeTeam, Modifier.padding(top = 56.dp))
            ScorePicker(value = homeScore.intValue) { homeScore.intValue = it }
            Spacer(Modifier.size(12.dp))
            ScorePicker(value = awayScore.intValue) { awayScore.intValue = it }
            MatchTeam(predictionData.match.awayTeam, Modifier.padding(top = 56.dp))
        }
        if (showMostPopularPredictions) {
            // The divider appears only when MPP is non-null and non-empty, but
            // MostPopularPredictions is still called with a null or empty list.
            if (predictionData.match.MPP?.isNotEmpty() == true) PredictionDivider()
            // The current scores are passed in, and the callback replaces both at once. For
            // example, a choice of 2 and 1 sets the pickers to 2–1.
            MostPopularPredictions(predictionData.match.MPP, homeScore.intValue, awayScore.intValue, modifier = Modifier.padding(top = 8.dp, bottom = 24.dp)) { home, away ->
                homeScore.intValue = home
                awayScore.intValue = away
            }
        }
        // Predict runs before close, so it receives the scores as they stand at the tap.
        ButtonSolid(R.string.gh_predictor_match_save_prediction) {
            predictionData.predict(homeScore.intValue, awayScore.intValue)
            close()
        }
        if (showMostPopularPredictions) {
            if (debug) {
                Spacer(Modifier.size(16.dp))
                ButtonBorder("Delete Prediction") {
                    predictionData.delete()
                    close()
                }
            }
            // The tapped side's type is forwarded to the dispatcher along with the match day and
            // match.
            FormGuide(predictionData.match.homeTeam, predictionData.match.awayTeam, formGuideItems.value) {
                dispatcher.open(Screen.PredictionsPrediction, predictionData.matchDay, predictionData.match, it)
            }
        }
    }
}

@Composable
private fun FormGuide(homeTeam: Team?, awayTeam: Team?, items: List<FormGuideItem>, onClick: (FormGuideItem.Type) -> Unit) {
    // An empty list skips the whole row, including its 24.dp top padding.
    if (items.isNotEmpty()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            FormGuideGroup(FormGuideItem.Type.HOME, homeTeam, items, onClick)
            FormGuideGroup(FormGuideItem.Type.AWAY, awayTeam, items, onClick)
        }
    }
}

@Composable
private fun RowScope.FormGuideGroup(type: FormGuideItem.Type, team: Team?, items: List<FormGuideItem>, onClick: (FormGuideItem.Type) -> Unit) {
    // Any type other than HOME is laid out as the away side, aligned to the end.
    val isHome = type == FormGuideItem.Type.HOME
    // The padding comes after clickableThemed, so the padded space is part of the tap target, and
    // weight(1f) gives both groups equal width.
    Column(
        modifier = Modifier.clickableThemed { onClick(type) }.weight(1f).padding(top = 4.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = if (isHome) Alignment.Start else Alignment.End,
    ) {
        // The away header is mirrored so its icon sits on the outer edge
        CompositionLocalProvider(LocalLayoutDirection provides if (isHome) LayoutDirection.Ltr else LayoutDirection.Rtl) {
            Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                Icon(painterResource(R.drawable.gh_predictor_ic_stats), contentDescription = null)
                Text(team?.name ?: "", style = Theme.typography.SM)
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Each group shows only the items of its own side, in the order the list holds them.
            items.filter { it.type == type }.forEach { FormGuideBubble(it) }
        }
    }
}

@Composable
private fun PredictionDivider() {
    // One color is used for both lines, the ring and the dot.
    val neutral: Color = Theme.colors.neutral.ui02
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        recomposeDividerLine(neutral)
        // Inside the 12.dp box, the 1.dp border draws the ring. The 3.dp padding then shrinks the
        // filled background to a 6.dp dot, since 12 minus 2 × 3 is 6.
        Box(Modifier.size(12.dp).border(1.dp, neutral, CircleShape).padding(3.dp).background(neutral, CircleShape))
        recomposeDividerLine(neutral)
    }
}

@Composable
private fun RowScope.recomposeDividerLine(color: Color) {
    // Each of the two lines has weight 1f, so they share equally the width left beside the 12.dp
    // dot.
    Box(Modifier.weight(1f).height(1.dp).background(color))
}

@Composable
private fun ScorePicker(value: Int, onValueChange: (Int) -> Unit) {
    // Box draws its children in order, so the NumberPicker sits centered on top of the frame.
    Box(contentAlignment = Alignment.Center) {
        // The frame is decorative and fixed at 56.dp. It does not constrain the NumberPicker,
        // which sizes itself.
        Box(Modifier.size(56.dp).border(2.dp, Theme.colors.neutral.ui02, Theme.shapes.m))
        NumberPicker(
            value = value,
            onValueChange = onValueChange,
        )
    }
}
