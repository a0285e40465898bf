package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.ui.common.firstOrNullNonLoading

/**
 * Fetches teams and returns the first non-loading result.
 */
internal suspend fun InitializeGameDataUseCase.fetchTeams(): Resource<List<Team>>? {
    // Passes true to getTeams and returns null when the flow yields no non-loading value.
    return teamRepository.getTeams(true).firstOrNullNonLoading()
}
