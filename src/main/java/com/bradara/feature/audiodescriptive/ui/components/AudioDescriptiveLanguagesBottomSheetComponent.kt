package com.bradara.feature.audiodescriptive.ui.components

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.bradara.feature.audiodescriptive.ui.models.AudioDescriptiveLanguageModel
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.provideTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AudioDescriptiveLanguagesBottomSheetComponent(
    theme: Theme,
    sheetState: ModalBottomSheetState,
    data: ArrayList<AudioDescriptiveLanguageModel>,
    model: AudioDescriptiveLanguageModel?,
    onLanguageSelected: (AudioDescriptiveLanguageModel) -> Unit
) {
    // This scope is bound to the composition, so coroutines launched from it are cancelled when
    // the component leaves.
    val sheetScope = rememberCoroutineScope()

    provideTheme(theme) {
        BottomSheetContent(data, model, onLanguageSelected, sheetScope, sheetState) {
            sheetScope.launch { showSheetAfterDelay(sheetState) }
        }
    }
}

private suspend fun showSheetAfterDelay(state: ModalBottomSheetState) {
    // Waits 100 ms before calling the sheet state; if the scope is cancelled during the wait, that
    // call is skipped.
    delay(100)
    state.c()
}
