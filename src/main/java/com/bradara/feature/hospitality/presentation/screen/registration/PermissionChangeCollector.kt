/*
 * Passes a Boolean flow to the view model: each true calls onPermissionGranted and each false
 * calls onPermissionDenied, both with the change data given at construction.
 */
package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData

import kotlinx.coroutines.flow.FlowCollector

internal class PermissionChangeCollector(
    private val viewModel: HospitalityRegistrationViewModel,
    private val permissionChangeData: NotificationPermissionStateChangeData,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            viewModel.onPermissionGranted(permissionChangeData)
        } else {
            viewModel.onPermissionDenied(permissionChangeData)
        }
    }
}
