/*
 * Passes the view model and the host city list, whose entries may be null, on to
 * handleSingleCitySelection.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity

internal suspend fun openSelectHostCityStepCoroutine3(
    `$this`: EventCompanionOnboardingViewModel,
    hostCities: List<EventCompanionCity?>,
) {
    handleSingleCitySelection(`$this`, hostCities)
}
