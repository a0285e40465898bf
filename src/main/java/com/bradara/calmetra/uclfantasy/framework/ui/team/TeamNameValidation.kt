package com.bradara.calmetra.uclfantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TeamNameValidate
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.ui.common.firstOrNullNonLoading

/**
 * Internal helper function to run team name validation and handle success/failure
 */
internal suspend fun runTeamNameValidation(viewModel: MVICreateTeamViewModel, teamName: String) {
    // Suspends until the first non-loading result, which may be null.
    val resource = viewModel.validateTeamName(
        TeamNameValidate("1", teamName)
    ).firstOrNullNonLoading()
    // On success, the name is stored and the page saved before navigating. Any other result,
    // including null, shows a warning instead.
    if (resource is Resource.Success) {
        viewModel.teamManager.setTeamName(teamName)
        viewModel.storeUserTeamInfo(CreateTeamPageNameEnum.PLAYING_II)
        viewModel.setEffect { createNavigationEffect() }
    } else {
        viewModel.setEffect { resource.toPopup() }
    }
}

/**
 * Extension function to create appropriate popup for validation failure
 */
internal fun Resource<*>?.toPopup(): CreateTeamEffect {
    // A null resource or error message gives an empty warning text.
    return CreateTeamEffect.ShowMessagePopup(
        MessageData.warning(
            this?.error?.message ?: "",
            R.drawable.uclfantasy_ic_gaming_toast_warning
        )
    )
}

/**
 * Creates the navigation effect to the save-team screen
 */
internal fun createNavigationEffect(): CreateTeamEffect {
    return CreateTeamEffect.Navigation(CreateFlowNavigation.NAVIGATE_TO_SAVE_TEAM)
}
