/*
 * Wraps the two form guide API calls, for a team or for a match, and turns each network response
 * into its body on success or into null otherwise, so callers need only a null check.
 */
package com.bradara.features.datacard.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.datacard.data.api.IDataCardApi
import com.bradara.features.datacard.data.formguide.dto.FormGuideResponseDTO
import javax.inject.Inject

class DataCardRemoteDataSource @Inject constructor(
    private val api: IDataCardApi
) {
    suspend fun loadTeamFormGuide(count: Int, teamId: String): FormGuideResponseDTO? = api.getFormGuideByTeamIds(
        teamIds = teamId,
        numberOfMatches = count
    ).let {
        // Any response that is not a Success, such as an error, becomes null.
        if (it is NetworkResponse.Success) it.body else null
    }

    suspend fun loadMatchFormGuide(count: Int, matchId: String): FormGuideResponseDTO? = api.getFormGuideByMatchId(
        matchId = matchId,
        numberOfMatches = count
    ).let {
        if (it is NetworkResponse.Success) it.body else null
    }
}
