package com.bradara.feature.eventcompanion

import kotlinx.coroutines.flow.MutableStateFlow

interface IBaseECOnboardingScreenViewModel {
    val state: MutableStateFlow<EventCompanionOnboardingScreenStateModel>
    /**
     * The result is nullable, so callers need a path for no progress.
     */
    fun getProgress(): Float?
    fun onDismiss()
    /** The FAQ link of the ticket steps. */
    fun onFaqLinkClicked()
    /** A benefit of the fan pass preview step, by its id. */
    fun onBenefitClicked(benefitId: String)
}
