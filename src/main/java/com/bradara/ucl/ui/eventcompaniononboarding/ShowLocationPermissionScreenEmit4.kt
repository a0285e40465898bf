/*
 * Pushes the selected city to the view model's effectFlow as a single effect, waiting on emit to
 * finish.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity

private suspend fun showLocationPermissionScreenEmit4(
    `$this`: EventCompanionOnboardingViewModel,
    `$selectedCity`: EventCompanionCity,
) {
    `$this`.effectFlow.emit(`$selectedCity`)
}
