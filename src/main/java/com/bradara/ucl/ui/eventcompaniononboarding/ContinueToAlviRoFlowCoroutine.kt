package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewModelScope
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.alviro.AlviRoStrings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// ─────────────────────────────────────────────────────────────────────────────
// COROUTINE BODY — continueToAlviRoFlow(onContinue: () -> Unit)
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Suspends for 3 seconds, then navigates to the fan-pass preview
 * subscreen and launches the activation event tracking.
 *
 * @param onContinue Callback invoked when the user taps Continue on the preview screen.
 */
internal suspend fun EventCompanionOnboardingViewModel.continueToAlviRoFlow(onContinue: () -> Unit) {
    // A fixed 3000 ms pause comes before any screen change, and the caller suspends for all of it.
    delay(3000L)

    val title = languageService.resolveTranslation(
        competitionId = competitionId,
        key = AlviRoStrings.ALVIRO_PREVIEW_TITLE,
    )
    val continueButtonText = languageService.resolveTranslation(
        competitionId = competitionId,
        key = ECStrings.CONTINUE_BUTTON,
    )

    // onItemClick drops the url and forwards only type and item to onOptionClick.
    changeToScreen(
        screen = ECOSubScreen.AlviRoPreviewScreen(
            competitionId = competitionId,
            title = title,
            onBackClick = { onBackClick() },
            onContinueClick = onContinue,
            onItemClick = { type, item, url ->
                onOptionClick(type.toECOAnalyticsPropertyType(), item)
            },
            continueButtonText = continueButtonText,
        )
    )

    // Tracking is launched after the screen switch and is not awaited, so it cannot hold up
    // navigation.
    viewModelScope.launch { trackActivationEvent() }
}
