/*
 * Screen state held by the view model; copied to disable the button.
 */
package com.bradara.ucl.ui.onboarding.gdpr

internal data class OnboardingGdprUiModel(
    val screenBackground: Int,
    val competitionLogo: Int,
    val buttonEnabled: Boolean,
)
