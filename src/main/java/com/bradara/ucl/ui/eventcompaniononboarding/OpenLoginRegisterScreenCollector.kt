/*
 * When the given login-state value is true, shows a loading-tickets screen with a translated
 * caption and then starts the ticket-loading step; a false value does nothing.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewModelScope
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun openLoginRegisterScreenCollector(
    `$this`: EventCompanionOnboardingViewModel,
    changeToScreenImmediately: Boolean,
) {
    if (changeToScreenImmediately) {
        `$this`.changeToScreen(
            subScreen = ECOSubScreen.LoadingTicketsScreen(
                loadingTicketsText = ECLanguageService.resolveTranslation(
                    `$this`.languageService,
                    `$this`.competitionId,
                    ECStrings.ONBOARDING_LOADING_TICKETS,
                )
            ),
        )

        // Launched in viewModelScope on the IO dispatcher, so this function returns without
        // waiting, and the work is cancelled with the view model.
        `$this`.viewModelScope.launch(context = Dispatchers.IO) {
            `$this`.moveToLoadingTicketsScreen()
        }
    }
}
