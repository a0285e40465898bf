/*
 * Shows the bonus questions as a scrolling list, with one header per phase followed by that
 * phase's questions. The questions come from the local database as a flow, grouped by phase and
 * collected as Compose state, so the list redraws whenever the stored questions change. Tapping a
 * question that can still be predicted opens the prediction bottom sheet through
 * invokeShowPrediction. The chosen answer comes back to the list's callback, which tracks the pick
 * and hands it to the view model together with the database and API repositories.
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.Answer
import com.bradara.calmetra.bracket.core.model.QuestionWithData
import com.bradara.calmetra.bracket.core.screens.dialogs.QuestionPredictionData
import com.bradara.calmetra.bracket.core.ui.Banner
import com.bradara.calmetra.bracket.core.ui.Card
import com.bradara.calmetra.bracket.core.ui.ScreenContainer
import com.bradara.calmetra.bracket.core.ui.Status
import com.bradara.calmetra.bracket.core.ui.StatusType
import com.bradara.calmetra.bracket.core.util.Event
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.TrackingParam
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.flow.map
import java.util.Locale

/**
 * The bonus questions, grouped by phase in phase order. A question that can still be predicted
 * opens the prediction sheet; the pick is tracked and sent through the main view model.
 */
@Composable
fun Questions(viewModel: MainViewModel, onBack: () -> Unit) {
    // Captured here so the click handler can pass it to Framework.trackEvent.
    val trackingData = trackingData()
    // Destructured into the database and the API, which are both passed on to predictQuestion.
    val (db, api) = LocalRepositories.current
    // remember keyed on db keeps one flow across recompositions, since a new flow each time would
    // restart collection. A different db builds a fresh flow.
    val phases = remember(db) {
        // groupBy keeps phases in the order they first appear and each phase's questions in list
        // order. Until the flow emits, the initial empty map shows no rows.
        db.questions().withData().map { list -> list.groupBy { it.toPhase() } }
    }.collectAsState(initial = emptyMap()).value

    ScreenContainer(
        vm = viewModel,
        screen = Screen.Questions,
        titleText = stringResource(R.string.gh_bracket_breakdown_questions),
        onBack = onBack
    ) { bottomPadding ->
        LazyColumn(contentPadding = PaddingValues(bottom = bottomPadding)) {
            // sortedBy is stable, so phases with equal order keep their first-appearance order.
            // phaseIndex counts phases as drawn, so index 0 is the lowest order.
            phases.keys.sortedBy { it.order }.forEachIndexed { phaseIndex, phase ->
                val items = phases[phase].orEmpty()
                // The "phase-" prefix keeps header keys apart from the question items' keys, as a
                // LazyColumn throws on duplicate keys.
                item(key = "phase-${phase.id}") {
                    PhaseHeader(phase)
                }
                // Keying by question id keeps each card's state with its question when the list
                // changes. One shared content type lets compositions be reused across question
                // rows.
                items(items, key = { it.question.id }, contentType = { "question" }) { data ->
                    Question(data) { value ->
                        when (data.prediction?.value) {
                            // Choosing the answer already saved does nothing: no tracking event
                            // and no prediction request.
                            value.value -> {}
                            else -> {
                                // The first answer to a question is tracked as QuestionSelect,
                                // changing an existing answer as QuestionEdit. The phase id is
                                // sent as the bonus section.
                                val event = if (data.prediction?.value != null) Event.QuestionEdit else Event.QuestionSelect
                                // Locale.ROOT keeps the lowercased category the same whatever the
                                // device language. A question with no category sends an empty
                                // Type.
                                Framework.trackEvent(trackingData, Screen.Questions, event,
                                    TrackingParam.Type to (data.question.category?.name?.lowercase(Locale.ROOT) ?: ""),
                                    TrackingParam.BonusSection to data.question.phaseId.toString(),
                                    TrackingParam.Question to data.question.id.toString())
                                // Nothing here updates the list directly; a changed pick shows
                                // only once the questions flow emits it.
                                viewModel.predictQuestion(db, api, data.question, value)
                            }
                        }
                    }
                    // The banner is shown only below the very first question of the first phase.
                    if (phaseIndex == 0 && items.firstOrNull() == data) {
                        // Emitted inside the first question's lazy item, so it shares that item's
                        // key and scrolls with the card.
                        Banner(db, PaddingValues(bottom = 16.dp))
                    }
                }
            }
        }
    }
}

/**
 * The phase name sits at the start, and the points total of a finished phase is pushed to the end
 * by SpaceBetween.
 */
@Composable
private fun PhaseHeader(phase: QuestionWithData.Phase) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(phase.name, style = Theme.typography.LM)
        // Points are shown once the phase is finished.
        if (phase.isFinished) {
            // The plural form of the unit is chosen by phase.points itself, the same way Int.pts()
            // formats a points value.
            Text(
                "${phase.points} ${pluralStringResource(R.plurals.gh_bracket_points_block_pts, phase.points)}",
                style = Theme.typography.SM.copy(color = Theme.colors.neutral.text02)
            )
        }
    }
}

/**
 * One question with the answer picked so far. While it can be predicted, a tap opens the
 * prediction sheet, whose pick goes to [predict]; once scored, the status shows whether the pick
 * was right.
 */
@Composable
private fun Question(data: QuestionWithData, predict: (Answer) -> Unit) {
    // Read during composition because invokeShowPrediction, called from the click, is a plain
    // function and cannot read composition locals.
    val bottomSheets = LocalBottomSheetDispatcher.current
    // The option matching the saved prediction. It is null when nothing is predicted yet or when
    // no option's value matches.
    val picked = data.answers?.firstOrNull { it.value == data.prediction?.value }
    // A question that can no longer be predicted passes a null onClick, so tapping it opens no
    // sheet.
    Card(
        onClick = if (data.question.canPredict) {
            { invokeShowPrediction(bottomSheets, data, predict) }
        } else null,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the width left after the status mark, so long
            // questions wrap instead of pushing the mark off the row.
            Text(data.question.question, style = Theme.typography.SM, modifier = Modifier.weight(1f))
            // The mark appears only once the prediction has points. More than zero counts as
            // correct, so 0 points shows WrongSolid.
            data.prediction?.points?.let { points ->
                QuestionStatus(correct = points > 0, simple = false)
            }
        }
        (picked?.title ?: data.question.currentState?.value)?.let {
            // Shows the picked answer's title, falling back to the question's currentState value.
            // With neither, no line is drawn.
            Text(
                it,
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}

/**
 * Maps the two flags to one of four status looks. The only caller here passes simple = false, so
 * only the solid looks appear on this screen.
 */
@Composable
private fun QuestionStatus(correct: Boolean, simple: Boolean) = Status(
    type = when {
        !simple && correct -> StatusType.CorrectSolid
        !simple && !correct -> StatusType.WrongSolid
        simple && correct -> StatusType.CorrectSimple
        else -> StatusType.WrongSimple
    }
)

/**
 * Only the question id and the callback go to the sheet; an answer picked there reaches the list
 * through predict.
 */
private fun invokeShowPrediction(bottomSheets: BottomSheetDispatcher, data: QuestionWithData, predict: (Answer) -> Unit) {
    bottomSheets.show(BottomSheets.QuestionPrediction, QuestionPredictionData(data.question.id, predict))
}
