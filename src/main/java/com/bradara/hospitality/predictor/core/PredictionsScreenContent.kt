/*
 * PredictionsScreen shows a four-field score entry for one match: half-time home, half-time away,
 * full-time home and full-time away. The field text, focus requesters and flags are remembered
 * here and passed to MatchPredictionContent, which draws them. A set of LaunchedEffects keeps the
 * fields in step with the match's saved prediction, strips non-digits, reports to
 * onPredictionChanged whether the entry differs from what is saved, and moves focus. On first
 * composition the screen closes when there is no match; otherwise it asks the view model to reload
 * the match. Saving goes through a SubmitPredictionsAction, which also fires on its own when a
 * pending entry is waiting and a signed-in user appears.
 */
package com.bradara.hospitality.predictor.core

import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.bradara.euro2016.R
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.core.provider.ThemeProvider
import com.bradara.hospitality.predictor.core.model.Match
import com.bradara.hospitality.predictor.core.theme.Params
import com.bradara.hospitality.predictor.core.theme.currentParams
import com.bradara.hospitality.predictor.core.ui.ScreenScaffold
import com.bradara.hospitality.predictor.core.util.Tracker
import com.bradara.hospitality.predictor.core.util.isTextBlank
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel

@Composable
fun PredictionsScreen(viewModel: MainViewModel, onPredictionChanged: (Boolean) -> Unit, onClose: () -> Unit) {
    val context = LocalContext.current
    val api = LocalRepositories.current.api
    val initParams = currentParams()
    val index = LocalThemeIndex.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberBottomSheetScaffoldState()
    val isLoading = remember {
        mutableStateOf(false)
    }
    val errorText = stringResource(R.string.hspcore_prediction_error)
    val match = viewModel.match.value
    val isNetworkEnabled = viewModel.isSaving.value
    val isInitialised = remember {
        mutableStateOf(false)
    }
    val isError = remember {
        mutableStateOf(false)
    }
    val currentUser = CalmeTraAuthManager.getUser().observeAsState()
    val user = currentUser.value
    // A missing user counts as anonymous, the same as a user flagged anonymous.
    val isAnonymous = user == null || user.anonymous
    // True only while the match status equals NOT_STARTED's value; this picks the placeholder, the
    // filter rule and the tracked screen.
    val isSaved = match?.status == Match.Status.NOT_STARTED.value
    val showResult = match?.userPrediction != null

    // An open match starts with empty fields, any other with "-" in each.
    val textPlaceholder = if (isSaved) "" else "-"
    // These states are remembered without keys, so the placeholder is fixed at first composition;
    // later refills come from the LaunchedEffect(match) below.
    val scoreState1 = remember { mutableStateOf(TextFieldValue(text = textPlaceholder)) }
    val scoreState2 = remember { mutableStateOf(TextFieldValue(text = textPlaceholder)) }
    val scoreState3 = remember { mutableStateOf(TextFieldValue(text = textPlaceholder)) }
    val scoreState4 = remember { mutableStateOf(TextFieldValue(text = textPlaceholder)) }
    // True (changed) unless there is a saved prediction and every field still shows its score.
    val resetScores: () -> Boolean =
        remember(match) {
            {
                val prediction = match?.userPrediction
                // Example: a saved 1–0 half-time, 2–1 full-time prediction with fields "1", "0",
                // "2", "1" gives false; changing any field to "3" gives true. The fields are read
                // each time the lambda is called, not when it is built.
                !(prediction != null &&
                    prediction.homeTeamScoreHalfTime.toString() == scoreState1.value.text &&
                    prediction.awayTeamScoreHalfTime.toString() == scoreState2.value.text &&
                    prediction.homeTeamScore.toString() == scoreState3.value.text &&
                    prediction.awayTeamScore.toString() == scoreState4.value.text)
            }
        }
    // True only when all four fields hold text; focusAction and the sign-in effect use it as the
    // "entry complete" test.
    val isSendDisabled =
        !scoreState1.value.isTextBlank() && !scoreState2.value.isTextBlank() &&
                !scoreState3.value.isTextBlank() && !scoreState4.value.isTextBlank()
    // One requester per field, in the same order as scoreState1..4.
    val focus1 = remember { FocusRequester() }
    val focus2 = remember { FocusRequester() }
    val focus3 = remember { FocusRequester() }
    val focus4 = remember { FocusRequester() }

    // The tracked screen is decided once, from the first composition
    val screen = remember {
        // An open match gives PredictionsSaved or PredictionsEmpty depending on a stored
        // prediction; any other status gives PredictionsResult or PredictionsNoPrediction.
        if (isSaved) if (match!!.userPrediction != null) Tracker.Screen.PredictionsSaved else Tracker.Screen.PredictionsEmpty
        else if (match?.userPrediction != null) Tracker.Screen.PredictionsResult else Tracker.Screen.PredictionsNoPrediction
    }

    // Only digits stay in a score field, since a save reads each one with textToInt; a match that
    // is no longer open keeps its "-" placeholder.
    val scoreFilter: (MutableState<TextFieldValue>) -> Unit = remember(isSaved) {
        { field ->
            val text = field.value.text
            // Example: "1a2" becomes "12"; a lone "-" on a closed match is left as it is.
            if (isSaved || text != "-") {
                val digits = text.filter(Char::isDigit)
                if (digits != text) field.value = field.value.copy(text = digits)
            }
        }
    }

    // The keys are the captured values that can change between compositions, so a new match or
    // user state yields a fresh action.
    val sendPredictionAction = remember(
        viewModel, api, match, currentUser, initParams, index, context, coroutineScope, sheetState, errorText
    ) {
        SubmitPredictionsAction(
            viewModel, api, match, scoreState1, scoreState2, scoreState3, scoreState4,
            currentUser, initParams, context, screen, coroutineScope, index, sheetState, errorText
        )
    }

    // Suspend-typed so it can be called from a LaunchedEffect. The caret goes after the last
    // character, e.g. text "2" gives a selection at 1.
    val initFocus = remember<suspend (FocusRequester, MutableState<TextFieldValue>) -> Unit>(keyboardController) {
        { requester, scoreState ->
            requester.requestFocus()
            scoreState.value = scoreState.value.copy(selection = TextRange(scoreState.value.text.length))
            keyboardController?.show()
        }
    }

    // Rebuilt when isSendDisabled changes, so the lambda always sees the current completeness
    // flag.
    val focusAction: () -> Unit = remember(isSendDisabled, focusManager) {
        {
            // The first empty field takes focus; with all four filled (isSendDisabled), or none
            // empty, focus is dropped without forcing it.
            val target = when {
                scoreState1.value.isTextBlank() -> focus1
                scoreState2.value.isTextBlank() -> focus2
                scoreState3.value.isTextBlank() -> focus3
                scoreState4.value.isTextBlank() -> focus4
                else -> null
            }
            if (!isSendDisabled && target != null) target.requestFocus() else focusManager.clearFocus(false)
        }
    }

    // Keyed on match, so it runs on first composition and again each time the view model delivers
    // a different match.
    LaunchedEffect(match) {
        // Fields are reset when there is no prediction. An existing prediction fills the fields
        // with its saved scores.
        val prediction = match?.userPrediction
        if (prediction == null) {
            scoreState1.value = TextFieldValue(text = textPlaceholder)
            scoreState2.value = TextFieldValue(text = textPlaceholder)
            scoreState3.value = TextFieldValue(text = textPlaceholder)
            scoreState4.value = TextFieldValue(text = textPlaceholder)
        } else {
            scoreState1.value = TextFieldValue(text = prediction.homeTeamScoreHalfTime.toString())
            scoreState2.value = TextFieldValue(text = prediction.awayTeamScoreHalfTime.toString())
            scoreState3.value = TextFieldValue(text = prediction.homeTeamScore.toString())
            scoreState4.value = TextFieldValue(text = prediction.awayTeamScore.toString())
        }
    }

    // Each score field is normalised whenever its text changes
    LaunchedEffect(scoreState1.value.text) {
        // Writing the filtered text changes the key and reruns the effect once; the second pass
        // finds only digits and writes nothing.
        scoreFilter(scoreState1)
    }
    LaunchedEffect(scoreState2.value.text) {
        scoreFilter(scoreState2)
    }
    LaunchedEffect(scoreState3.value.text) {
        scoreFilter(scoreState3)
    }
    LaunchedEffect(scoreState4.value.text) {
        scoreFilter(scoreState4)
    }

    // Runs on a new match and on every score edit. It reports whether any field differs from the
    // placeholder and, for a saved prediction, from its scores, then reapplies focus.
    LaunchedEffect(
        match, scoreState1.value.text, scoreState2.value.text, scoreState3.value.text, scoreState4.value.text
    ) {
        // Example: an open match with no prediction and all fields "" reports false; typing "1" in
        // one field reports true.
        if (match != null) {
            onPredictionChanged(
                listOf(scoreState1, scoreState2, scoreState3, scoreState4).any { it.value.text != textPlaceholder } &&
                    resetScores()
            )
            focusAction()
        }
    }

    // Submits a pending prediction once the user is signed in
    LaunchedEffect(currentUser.value) {
        // isInitialised is cleared before sending so that a later user emission cannot submit the
        // same entry twice.
        if (!isAnonymous && isSendDisabled && isInitialised.value) {
            isInitialised.value = false
            sendPredictionAction()
        }
    }

    // Runs once per entry into composition; the reload passes RulesScreenLambda(onClose, context)
    // to requestMatch.
    LaunchedEffect(Unit) {
        if (match == null) onClose()
        else viewModel.requestMatch(api, match.id, RulesScreenLambda(onClose, context))
    }

    if (match != null) {
        // Runs once when the match first becomes available: it tracks the chosen screen, then
        // focuses the first blank field. When no field is blank, no field gets focus.
        LaunchedEffect(Unit) {
            Tracker.trackScreen(context, initParams, screen)
            when {
                scoreState1.value.isTextBlank() -> initFocus(focus1, scoreState1)
                scoreState2.value.isTextBlank() -> initFocus(focus2, scoreState2)
                scoreState3.value.isTextBlank() -> initFocus(focus3, scoreState3)
                scoreState4.value.isTextBlank() -> initFocus(focus4, scoreState4)
            }
        }

        ScreenScaffold(onClose, sheetState) {
            MatchPredictionContent(
                isLoading, viewModel, match, isSaved, onClose, sheetState, isSendDisabled, focusAction,
                focus1, focus2, focus3, focus4, isAnonymous, resetScores, showResult, isNetworkEnabled,
                context, initParams, sendPredictionAction, isError,
                scoreState1, scoreState2, scoreState3, scoreState4, isInitialised
            )
        }
    }
}

/**
 * Wraps content in ThemeProvider, using the given config with its params replaced by the params
 * passed in.
 */
@Composable
internal fun PredictorThemeProvider(config: ThemeConfig, params: Params, content: @Composable () -> Unit) {
    ThemeProvider(config.copy(params = params.copy()), content)
}
