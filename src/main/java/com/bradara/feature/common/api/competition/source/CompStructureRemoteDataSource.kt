/*
 * Fetches the structure of one competition for one season from the competition API. The season
 * year is sent as a one-element list. The result is the first element of a successful body, or
 * null for an empty body or any non-success response.
 */
package com.bradara.feature.common.api.competition.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.api.competition.ICompetitionApi
import com.bradara.feature.common.api.competition.models.CompetitionStructure
import javax.inject.Inject

class CompStructureRemoteDataSource @Inject constructor(
    private val api: ICompetitionApi,
) {

    suspend fun loadCompetitionStructure(
        competitionId: String,
        seasonYear: String,
    ): CompetitionStructure? {
        val response = api.getCompetitionStructure(
            competitionId,
            listOf(seasonYear),
        )

        if (response is NetworkResponse.Success) {
            return response.body.firstOrNull()
        }
        return null
    }
}
