/*
 * Hosts a single-choice prediction dialog. It keeps the chosen value in Compose state and lets the
 * caller draw the choices. Each change is saved through predict, and once a value is picked the
 * dialog closes after a short pause.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import com.bradara.calmetra.predictor.core.model.PredictionData
import com.bradara.calmetra.predictor.core.model.getValue
import kotlinx.coroutines.delay

@Composable
internal fun SecondaryPrediction(
    data: Any?,
    close: () -> Unit,
    content: @Composable (SecondaryPredictionData, Int, (Int) -> Unit) -> Unit
) {
    // data must be a SecondaryPredictionData; the cast throws for any other type or for null.
    val predictionData = data as SecondaryPredictionData
    // Starting from the stored prediction means reopening shows the saved choice, and the first
    // effect run saves nothing.
    val state = remember { mutableIntStateOf(predictionData.data.prediction.getValue()) }
    // Keyed on the selection, so a new pick cancels the previous run, including any pending delay
    // and close.
    LaunchedEffect(state.intValue) {
        if (state.intValue != predictionData.data.prediction.getValue()) {
            // The EMPTY marker is saved as null; tapping the selected item again sets EMPTY and so
            // clears the saved prediction.
            predictionData.predict(if (state.intValue == PredictionData.DataValue.EMPTY.value) null else state.intValue)
            // Close shortly after a value has been chosen
            if (state.intValue >= 0) {
                // The pause lets the new checked state render before closing; a newer pick cancels
                // it first.
                delay(300)
                close()
            }
        }
    }
    content(predictionData, state.intValue) {
        // Choosing the current value again clears the selection
        state.intValue =
            if (state.intValue == it) PredictionData.DataValue.EMPTY.value else it
    }
}
