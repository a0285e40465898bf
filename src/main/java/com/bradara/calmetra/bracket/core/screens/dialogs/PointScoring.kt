/*
 * Renders the dialog that explains how bracket points are earned. PointScoring reads the current
 * season and every question answer from the repositories. It adds one PointScoringItem row for
 * each enabled scoring category, then a fixed late row and a link to the rules. All answer points
 * are reduced to a min/max pair, which both decides whether a questions row appears and supplies
 * that row's point range. PointScoringItem turns its point values into a dash-joined label that is
 * used in the description text and in the right-hand points badge.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.compose.ui.platform.LocalResources
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.screens.openRules
import com.bradara.calmetra.bracket.core.ui.clickableThemed
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.flow.map

@Composable
fun PointScoring(
    model: MainViewModel = hiltViewModel(),
    openArticle: (link: String) -> Unit,
    close: () -> Unit
) {
    val db = LocalRepositories.current.db
    val data = trackingData()
    // The season stays null until the flow emits, so every season check below treats a missing
    // season as disabled.
    val season by db.season().getSeason().collectAsState(null)
    // Lowest and highest points over all question answers
    val answerPoints by db.questions().withData()
        .map { questions -> questions.flatMap { it.answers.orEmpty() } }
        .map { answers ->
            intArrayOf(
                answers.minOfOrNull { answer -> answer.points } ?: 0,
                answers.maxOfOrNull { answer -> answer.points } ?: 0
            )
        }
        .collectAsState(null)
    // Elvis binds tighter than the comparison, so this reads as (last ?: 0) > 0. It is true only
    // when the highest answer score is positive. For example, answers worth 0, 2 and 5 give [0,
    // 5], which is true; no answers or no emission yet gives false.
    val hasQuestions = answerPoints?.last() ?: 0 > 0

    // The Unit key makes tracking run once when the dialog enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        Framework.trackScreen(data, Screen.DialogScoring)
    }
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            stringResource(id = R.string.gh_bracket_scoring_title),
            style = Theme.typography.LB,
            modifier = Modifier.padding(bottom = 32.dp)
        )

        if (season?.phasesEnabled?.group == true) {
            PointScoringItem(
                R.string.gh_bracket_scoring_group,
                R.string.gh_bracket_scoring_group_text,
                3
            )
        }
        if (season?.phasesEnabled?.knockout == true) {
            // When questions exist, the knockout row switches to the winners strings.
            PointScoringItem(
                if (hasQuestions) R.string.gh_bracket_scoring_winners else R.string.gh_bracket_scoring_knockout,
                if (hasQuestions) R.string.gh_bracket_scoring_winners_text else R.string.gh_bracket_scoring_knockout_text,
                3
            )
        }
        if (season?.bonusPointsEnabled == true) {
            PointScoringItem(
                R.string.gh_bracket_scoring_contenders,
                R.string.gh_bracket_scoring_contenders_text,
                1
            )
        }
        if (hasQuestions) {
            // hasQuestions only becomes true after answerPoints has emitted, so the !! relies on
            // that check. The pair [0, 5] is spread into the vararg and shown as "0-5".
            PointScoringItem(
                R.string.gh_bracket_scoring_questions,
                R.string.gh_bracket_scoring_questions_text,
                *answerPoints!!
            )
        }
        // No points are passed, so this row shows no badge, and its text gets an empty label as
        // its format argument.
        PointScoringItem(
            R.string.gh_bracket_scoring_late,
            R.string.gh_bracket_scoring_late_text
        )

        // The dialog is closed before the rules are opened.
        Text(
            stringResource(id = R.string.gh_bracket_scoring_rules),
            style = Theme.typography.SR.copy(color = neutralTextColor()),
            modifier = Modifier
                .offset(y = (-8).dp)
                .clickableThemed(
                    onClick = {
                        close()
                        openRules(data, model, openArticle)
                    }
                )
                .padding(vertical = 8.dp)
        )
    }
}

@Composable
private fun PointScoringItem(
    @StringRes titleRes: Int,
    @StringRes textRes: Int,
    vararg points: Int
) {
    // Values are deduplicated and sorted, so [3] gives "3", [2, 2] gives "2", [0, 5] gives "0-5",
    // and no values give "".
    val pointsLabel = points.distinct().sorted().joinToString("-")
    Row(
        horizontalArrangement = Arrangement.spacedBy(48.dp)
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            val title = stringResource(titleRes)
            Text(title, style = Theme.typography.LM)
            Text(stringResource(textRes, pointsLabel), style = Theme.typography.SR.copy(color = neutralTextColor()))
        }
        // The plural form follows the last vararg value, not the sorted label. For the questions
        // row that value is the maximum, so [0, 5] selects the plural for 5.
        if (points.isNotEmpty()) {
            Text(
                "$pointsLabel ${
                    LocalResources.current.getQuantityText(
                        R.plurals.gh_bracket_points_block_pts,
                        points.last()
                    )}",
                style = Theme.typography.MB
            )
        }
    }
    Divider(
        modifier = Modifier.padding(vertical = 16.dp),
        color = Theme.colors.neutral.ui02
    )
}

@Composable
@ReadOnlyComposable
private fun neutralTextColor() = Theme.colors.neutral.text02
