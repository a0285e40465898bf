package com.bradara.feature.audiodescriptive.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.switcher.SwitcherBottomSheetContentComponent
import com.bradara.android.core.component.ui.compose.switcher.SwitcherBottomSheetScaffold
import com.bradara.euro2016.R
import com.bradara.feature.audiodescriptive.ui.models.AudioDescriptiveLanguageModel
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AudioDescriptiveLanguagesBottomSheetComponent(
    theme: Theme,
    state: ModalBottomSheetState,
    languagesList: List<AudioDescriptiveLanguageModel>,
    currentLanguageSelected: AudioDescriptiveLanguageModel?,
    languageSelected: (AudioDescriptiveLanguageModel) -> Unit
) {
    // This scope is bound to the composition, so coroutines launched from it are cancelled when
    // the component leaves.
    val sheetScope = rememberCoroutineScope()

    provideTheme(theme) {
        BottomSheetContent(languagesList, currentLanguageSelected, languageSelected, sheetScope, state) {
            sheetScope.launch { showSheetAfterDelay(state) }
        }
    }
}

/**
 * The language sheet: one row a language, the chosen one (else the one marked selected) ticked. A
 * tap hands the language on, then hides the sheet. [onShow] runs once, when the sheet enters.
 */
@Composable
private fun BottomSheetContent(
    data: List<AudioDescriptiveLanguageModel>,
    model: AudioDescriptiveLanguageModel?,
    onLanguageSelected: (AudioDescriptiveLanguageModel) -> Unit,
    sheetScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onShow: () -> Unit,
) {
    LaunchedEffect(Unit) { onShow() }
    val title = stringResource(R.string.audio_descriptive_select_language)
    val sheet: @Composable ColumnScope.() -> Unit = {
        SwitcherBottomSheetContentComponent(
            title = title,
            headerItems = data,
            selectedItem = model ?: data.firstOrNull { it.isSelected },
            onItemSelected = {
                onLanguageSelected(it as AudioDescriptiveLanguageModel)
                // The hide starts only after the language was handed on, so the choice stands even
                // if hiding is cancelled.
                sheetScope.launch { sheetState.hide() }
            },
        )
    }
    SwitcherBottomSheetScaffold(
        sheetState = sheetState,
        scrimColor = UefaTheme.colors.elevation.background.copy(alpha = 0.8f),
        containerColor = Color.Transparent,
        topContent = sheet,
    ) {}
}

private suspend fun showSheetAfterDelay(state: ModalBottomSheetState) {
    // Waits 100 ms before showing the sheet; if the scope is cancelled during the wait, that call
    // is skipped.
    delay(100)
    state.show()
}
