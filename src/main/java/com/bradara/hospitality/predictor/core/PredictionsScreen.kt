/*
 * Holds the predictions screen entry point and the suspend helpers it relies on, all working on
 * four score text-field states passed in as MutableState so each helper's changes reach the same
 * fields. syncScoreFields copies the saved prediction into the fields. checkMatchState compares
 * the fields with empty or saved values and reports whether anything changed. focusFirstEmpty
 * records the screen and then focuses the first blank field. Other helpers fetch a missing match,
 * close the screen on focus loss, and show or dismiss save snackbars.
 */
package com.bradara.hospitality.predictor.core

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bradara.calmetra.core.library.activityContext
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.hospitality.predictor.core.api.API
import com.bradara.hospitality.predictor.core.model.Match
import com.bradara.hospitality.predictor.core.theme.Params
import com.bradara.hospitality.predictor.core.util.Tracker
import com.bradara.hospitality.predictor.core.util.isTextBlank
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel
import kotlinx.coroutines.delay

/**
 * Main composable of the predictions screen.
 */
@Composable
fun PredictionsScreen(
    theme: ThemeConfig,
    themeIndex: Int,
    model: MainViewModel = viewModel(LocalContext.current.activityContext() as AppCompatActivity),
    setDismissible: (Boolean) -> Unit,
    close: () -> Unit
) {
    // The inner PredictionsScreen overload runs inside ProvidePredictorLocals with this theme and
    // index, and setDismissible becomes its prediction-change callback.
    ProvidePredictorLocals(theme, themeIndex, false) {
        PredictionsScreen(
            viewModel = model,
            onPredictionChanged = setDismissible,
            onClose = close
        )
    }
}

private suspend fun checkMatchState(
    match: Match?,
    setMatchHasNoTransitions: (Boolean) -> Unit,
    EMPTY_FIELD: String,
    notifyContentChange: () -> Unit,
    scoreHalfHomeTeam: MutableState<TextFieldValue>,
    scoreHalfAwayTeam: MutableState<TextFieldValue>,
    scoreExtraTimeHomeTeam: MutableState<TextFieldValue>,
    scoreExtraTimePenaltyAwayTeam: MutableState<TextFieldValue>
) {
    // A null match skips both the flag and the change notification.
    match?.let {
        // true while all fields are empty or still show the saved prediction
        setMatchHasNoTransitions(
            if (
                scoreHalfHomeTeam.value.text == EMPTY_FIELD &&
                scoreHalfAwayTeam.value.text == EMPTY_FIELD &&
                scoreExtraTimeHomeTeam.value.text == EMPTY_FIELD &&
                scoreExtraTimePenaltyAwayTeam.value.text == EMPTY_FIELD
            ){
                // Empty fields count as unchanged even when a saved prediction exists.
                true
            }
            else {
                match.let {
                    // The fields are compared in order against half-time home, half-time away,
                    // homeTeamScore and awayTeamScore. For example, fields 1, 0, 2, 1 against a
                    // prediction of 1-0 at half time and 2-1 overall give true, and changing any
                    // one of them gives false. With no saved prediction the let yields null, so ?:
                    // false treats any typed text as a change.
                    it.userPrediction?.let { prediction ->
                        scoreHalfHomeTeam.value.text == "${prediction.homeTeamScoreHalfTime}" &&
                                scoreHalfAwayTeam.value.text == "${prediction.awayTeamScoreHalfTime}" &&
                                scoreExtraTimeHomeTeam.value.text == "${prediction.homeTeamScore}" &&
                                scoreExtraTimePenaltyAwayTeam.value.text == "${prediction.awayTeamScore}"
                    }
                } ?: false
            }
        )
        // Runs for every non-null match, even when the flag's value is unchanged.
        notifyContentChange()
    }
}

private suspend fun syncScoreFields(
    match: Match?,
    EMPTY_FIELD: String,
    scoreHalfHomeTeam: MutableState<TextFieldValue>,
    scoreHalfAwayTeam: MutableState<TextFieldValue>,
    scoreExtraTimeHomeTeam: MutableState<TextFieldValue>,
    scoreExtraTimePenaltyAwayTeam: MutableState<TextFieldValue>
) {
    // A null match or a missing prediction leaves every field as EMPTY_FIELD, and each score
    // missing from a partial prediction empties only its own field.
    val prediction = match?.userPrediction

    // Each new TextFieldValue gets the default selection at offset zero, so the previous cursor
    // position is lost.
    scoreHalfHomeTeam.value = TextFieldValue(prediction?.homeTeamScoreHalfTime?.toString() ?: EMPTY_FIELD)
    scoreHalfAwayTeam.value = TextFieldValue(prediction?.awayTeamScoreHalfTime?.toString() ?: EMPTY_FIELD)
    scoreExtraTimeHomeTeam.value = TextFieldValue(prediction?.homeTeamScore?.toString() ?: EMPTY_FIELD)
    scoreExtraTimePenaltyAwayTeam.value = TextFieldValue(prediction?.awayTeamScore?.toString() ?: EMPTY_FIELD)
}

/**
 * Applies the transformation to the field and stores the result only when its text changed.
 */
private fun transformField(
    transformation: (TextFieldValue) -> TextFieldValue,
    field: MutableState<TextFieldValue>,
) {
    val newValue = transformation(field.value)
    // Because only the text is compared, a change to the selection alone is dropped, and unchanged
    // text never rewrites the state.
    if (newValue.text != field.value.text) {
        field.value = newValue
    }
}

private suspend fun dismissOnFocusLoss (
    focus: Boolean,
    isDismissible: Boolean,
    close: () -> Unit,
    grantedFocus: MutableState<Boolean>
) {
    // The screen closes only when focus is lost while dismissible and focus had been granted
    // beforehand.
    if (!focus && isDismissible) {
        if (grantedFocus.value) {
            // grantedFocus is cleared before close, so a second focus loss without a new grant
            // does nothing.
            grantedFocus.value = false

            close()
        }
    }
}

private suspend fun requestMatchIfMissing(
    match: Match?,
    model: MainViewModel,
    api: API,
    matchId: Int,
    notifyContentChange: () -> Unit,
    context: Context
) {
    // load the match by its id when it is missing
    if (match == null) {
        // The callback ignores both of its arguments and only signals a content change.
        model.requestMatch(api, matchId) { _, _ -> notifyContentChange() }
    }
}

private fun initFocus(
    keyboardController: SoftwareKeyboardController?
): suspend (
    scoreTextField: TextFieldValue,
    focusRequester: FocusRequester
) -> Int? {
    // returns 1 once an empty field got the focus, null when the field already has text
    return { scoreTextField, focusRequester ->
        if (scoreTextField.isTextBlank()) {
            // The field is focused, the code waits 150 ms, and then the soft keyboard is hidden; a
            // null controller skips the hide.
            focusRequester.requestFocus()
            delay(150)
            keyboardController?.hide()

            1
        } else {
            null
        }
    }
}

private suspend fun focusFirstEmpty(
    context: Context,
    params: Params,
    screen: Tracker.Screen,
    focus: suspend (TextFieldValue, FocusRequester) -> Int?,
    scoreHalfHomeTeamFieldFocusRequester: FocusRequester,
    scoreHalfAwayTeamFieldFocusRequester: FocusRequester,
    scoreExtraTimeHomeTeamFieldFocusRequester: FocusRequester,
    scoreExtraTimeAwayTeamFieldFocusRequester: FocusRequester,
    scoreHalfHomeTeam: MutableState<TextFieldValue>,
    scoreHalfAwayTeam: MutableState<TextFieldValue>,
    scoreExtraTimeHomeTeam: MutableState<TextFieldValue>,
    scoreExtraTimePenaltyAwayTeam: MutableState<TextFieldValue>
) {
    // The screen is tracked before any focus attempt, so it is recorded even when every field
    // already holds text.
    Tracker.track(context, params.competitionId, params.trackingName, screen)

    // Fields are tried in the order half-time home, half-time away, home, then away, and the first
    // blank one takes focus and ends the chain. For example, if only half-time home is filled,
    // half-time away gets the focus.
    if (
    focus(scoreHalfHomeTeam.value, scoreHalfHomeTeamFieldFocusRequester) != null
    ) return

    if (
    focus(scoreHalfAwayTeam.value, scoreHalfAwayTeamFieldFocusRequester) != null
    ) return

    if (
    focus(scoreExtraTimeHomeTeam.value, scoreExtraTimeHomeTeamFieldFocusRequester) != null
    ) return

    if (
    focus(scoreExtraTimePenaltyAwayTeam.value, scoreExtraTimeAwayTeamFieldFocusRequester) != null
    ) return
}

/**
 * A save went through: a save message still showing from an earlier failure is dismissed.
 */
internal fun savePredictionSuccess(scaffoldState: BottomSheetScaffoldState) {
    // currentSnackbarData is null when no snackbar is showing, in which case nothing is dismissed.
    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
}

internal suspend fun showSaveMessage(
    scaffoldState: BottomSheetScaffoldState,
    saveMessage: String?,
    ERROR_MESSAGE: String
) {
    // A null saveMessage falls back to ERROR_MESSAGE. showSnackbar suspends until the snackbar is
    // dismissed or its short duration ends, and overlapping calls wait their turn.
    scaffoldState.snackbarHostState.showSnackbar(
        "\u26a0\ufe0f   ${saveMessage ?: ERROR_MESSAGE}",
        duration = SnackbarDuration.Short
    )
}
