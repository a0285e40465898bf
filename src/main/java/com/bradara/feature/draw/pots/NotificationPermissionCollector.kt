/*
 * Passes each Boolean permission state it receives to the view model: true goes to
 * onPermissionGranted and false to onPermissionDenied, each with the same change data.
 */
package com.bradara.feature.draw.pots

import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import kotlinx.coroutines.flow.FlowCollector

class NotificationPermissionCollector(
    private val viewModel: PotsScreenViewModel,
    private val stateChangeData: NotificationPermissionStateChangeData
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            viewModel.onPermissionGranted(stateChangeData)
        } else {
            viewModel.onPermissionDenied(stateChangeData)
        }
    }
}
