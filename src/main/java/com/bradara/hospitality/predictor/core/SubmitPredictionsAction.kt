/*
 * SubmitPredictionsAction is a function object that saves the four entered scores for one match.
 * Calling it converts each field's text with textToInt and passes the result to
 * viewModel.saveMatch, together with the match id and the id of any existing prediction. The
 * result is handed to a PredictionSaveHandler built from the tracking, sheet and error values this
 * action holds.
 */
package com.bradara.hospitality.predictor.core

import android.content.Context
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.bradara.calmetra.core.library.model.User
import com.bradara.hospitality.predictor.core.api.API
import com.bradara.hospitality.predictor.core.model.Match
import com.bradara.hospitality.predictor.core.theme.Params
import com.bradara.hospitality.predictor.core.util.Tracker
import com.bradara.hospitality.predictor.core.util.textToInt
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope

internal class SubmitPredictionsAction(
    private val viewModel: MainViewModel,
    private val api: API,
    private val match: Match?,
    private val scoreState1: MutableState<TextFieldValue>,
    private val scoreState2: MutableState<TextFieldValue>,
    private val scoreState3: MutableState<TextFieldValue>,
    private val scoreState4: MutableState<TextFieldValue>,
    private val currentUser: State<User?>,
    private val initParams: Params,
    private val context: Context,
    private val screen: Tracker.Screen,
    private val coroutineScope: CoroutineScope,
    private val index: Int,
    private val sheetState: BottomSheetScaffoldState,
    private val errorText: String
) : () -> Unit {
    /**
     * Precondition: match must be non-null, or match!! throws a NullPointerException. The scores
     * go in the order half-time home, half-time away, full-time home, full-time away.
     * userPrediction?.id is null when nothing is saved yet.
     */
    override operator fun invoke() {
        with(match!!) {
            viewModel.saveMatch(
                api, id, userPrediction?.id,
                scoreState1.value.textToInt(),
                scoreState2.value.textToInt(),
                scoreState3.value.textToInt(),
                scoreState4.value.textToInt(),
                PredictionSaveHandler(currentUser, initParams, context, screen, coroutineScope,
                    index, sheetState, errorText)
            )
        }
    }
}
