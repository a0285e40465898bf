/*
 * When a snackbar is hidden, it emits a language prompt into promptState if the competition has no
 * language override, or null otherwise. The title, subtitle and call-to-action texts are
 * translated for the current language at the moment of emitting.
 */
package com.bradara.ucl.ui.eventCompanion.hub

import com.bradara.feature.eventcompanion.LanguagePromptData
import com.bradara.feature.eventcompanion.utils.ECStrings

suspend fun onHideSnackbar(viewModel: EventCompanionScreenViewModel) {
    with(viewModel) {
        promptState.emit(
            if (languageService.isLanguageOverrideMissing(competitionId)) {
                LanguagePromptData(
                    languageService.translateForCurrentLanguage(competitionId, ECStrings.LANGUAGE_ALERT_TITLE),
                    languageService.translateForCurrentLanguage(competitionId, ECStrings.LANGUAGE_ALERT_SUBTITLE),
                    languageService.translateForCurrentLanguage(competitionId, ECStrings.LANGUAGE_ALERT_CTA),
                )
            } else {
                null
            },
        )
    }
}
