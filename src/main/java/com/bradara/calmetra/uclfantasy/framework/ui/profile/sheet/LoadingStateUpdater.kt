/*
 * Mirrors each resource state into the view model's loading flag. The flag is true only for
 * Loading and false for every other state.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.uclfantasy.business.utils.Resource

internal class LoadingStateUpdater(
    private val viewModel: PlayerProfileViewModel
) : (Resource<PlayerDetailStats>) -> Unit {
    override fun invoke(state: Resource<PlayerDetailStats>) {
        viewModel._loading.value = state is Resource.Loading
    }
}
