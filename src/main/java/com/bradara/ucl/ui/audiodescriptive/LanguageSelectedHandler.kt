/*
 * Reacts to a language picked in the selector sheet. It passes the language and the match id from
 * the fragment's params to the activity-scoped view model. Then it stores the language in the
 * sheet's compose state, waits 100 ms and dismisses the fragment.
 */
package com.bradara.ucl.ui.audiodescriptive

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.bradara.feature.audiodescriptive.ui.models.AudioDescriptiveLanguageModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Applies the chosen language, marks it as selected and closes the sheet shortly afterwards.
 */
class LanguageSelectedHandler(
    private val fragment: AudioDescriptiveLanguageSelectorFragment,
    private val currentLanguage: MutableState<AudioDescriptiveLanguageModel?>,
) : (AudioDescriptiveLanguageModel) -> Unit {

    override fun invoke(language: AudioDescriptiveLanguageModel) {
        // The work runs in the fragment's lifecycleScope. If the fragment is destroyed first, the
        // coroutine is cancelled and the later steps are skipped.
        fragment.lifecycleScope.launch {
            fragment.audioDescriptiveVM.selectLanguage(
                currentLanguage = language,
                matchId = fragment.params.matchId
            )
            // The state is updated only after selectLanguage returns. The sheet therefore reflects
            // the pick after the view model has been told about it.
            currentLanguage.value = language
            // The 100 ms pause comes before dismissing, which leaves time for the updated
            // selection to be drawn.
            delay(100)
            fragment.dismiss()
        }
    }
}
