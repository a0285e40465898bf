/*
 * Decides whether the player actions show for a page. They show only when the theme settings are
 * enabled, the page is not a quiz, poll or ad, the isOpen flag is false and the view model is not
 * transitioning.
 */
package com.torsano.ui.pager

import com.torsano.data.settings.SettingsRepositoryImpl
import com.torsano.domain.entities.pages.Page
import com.torsano.remote.dtos.ClipMediaType

class ShowPlayerActionsPredicate(
    private val page: Page,
    private val isOpen: Boolean,
    private val viewModel: StoryViewModel) {

    private val isThemeEnabled: Boolean
        get() {
            // Fetches the settings afresh on each read; the cast requires the provider to yield a
            // SettingsRepositoryImpl.
            val settingsRepository = viewModel.scopeContainer.appComponent.dataCountUseCase.get() as SettingsRepositoryImpl
            val themeSettings = settingsRepository.getThemeSettings()
            return themeSettings.isEnabled
        }

    fun invoke(): Boolean {
        // Settings are read before the page checks, whatever the page type
        val themeEnabled = isThemeEnabled
        val isQuizPage = page.type == ClipMediaType.QUIZ
        val isPollPage = page.type == ClipMediaType.POLL
        return !(isQuizPage || isPollPage) &&
                !isOpen &&
                !viewModel.isTransitioning &&
                !page.isAd &&
                themeEnabled
    }
}
