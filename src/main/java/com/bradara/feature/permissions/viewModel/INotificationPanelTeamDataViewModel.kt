package com.bradara.feature.permissions.viewModel

import kotlinx.coroutines.flow.StateFlow

/**
 * The state's element type is star-projected, so collectors must cast values themselves.
 */
interface INotificationPanelTeamDataViewModel {
    fun getTeamDataState(): StateFlow<*>
}
