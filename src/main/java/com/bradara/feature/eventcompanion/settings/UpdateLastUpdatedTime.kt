/*
 * Loops forever, once a minute rebuilding the settings pages with a fresh last updated time for
 * each competition and publishing them as a success state. It runs until its coroutine is
 * cancelled at the delay or a call inside throws.
 */
package com.bradara.feature.eventcompanion.settings

import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages
import kotlinx.coroutines.delay

/**
 * Refreshes the last updated time of every settings page once a minute.
 */
internal class UpdateLastUpdatedTime(private val viewModel: EventCompanionSettingsViewModel) {

    suspend fun run() {
        while (true) {
            val previousPages =
                (viewModel.pagesState.value as? UIState.Success<*>)?.data as AllEcSettingsPages?
            val currentPages = previousPages ?: viewModel.getInitialData()
            val updated = currentPages.copy(
                pages = currentPages.pages.map { pageData ->
                    val yourMatches = pageData.yourMatches
                    // Only yourMatches.lastUpdatedTime changes; every other field of each page is
                    // copied as is.
                    pageData.copy(
                        yourMatches = yourMatches.copy(
                            lastUpdatedTime = viewModel.settingsRepository
                                .getLastUpdatedTime(pageData.competitionId).toLastUpdateTimeModel(
                                    context = viewModel.application.applicationContext,
                                    theme = viewModel.themeProvider.getThemeForCompetitionAndPhase(
                                        pageData.competitionId, null, null
                                    )
                                )
                        )
                    )
                }
            )
            viewModel.pagesState.value = UIState.Success(updated)
            delay(60_000L)
        }
    }
}
