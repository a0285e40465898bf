/*
 * Waits 250 ms, then reads the current model and shows the prompt only when simulator access is
 * INFO_PROMPT.
 */
package com.bradara.feature.standings.presentation.all

import androidx.compose.runtime.State
import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel
import kotlinx.coroutines.delay

internal suspend fun infoPromptDelay(
    modelState: State<AllStandingsDataModel>,
    showInfoPrompt: () -> Unit
) {
    delay(250)
    val dataModel = modelState.value
    if (dataModel.simulatorAccessType == AllStandingsDataModel.SimulatorAccessType.INFO_PROMPT) {
        showInfoPrompt.invoke()
    }
}
