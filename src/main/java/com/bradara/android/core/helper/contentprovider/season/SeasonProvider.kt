/*
 * Fetches a competition's seasons over the network and picks the active one. It also reports a
 * season year from a shared repository that other code assigns. Network failures come back as null
 * instead of throwing.
 */
package com.bradara.android.core.helper.contentprovider.season

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.api.competition.CompetitionCoroutineApiFactory
import com.bradara.android.core.component.data.season.SeasonDataModelImpl
import com.bradara.feature.common.api.competition.models.Season
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.core.configuration.ISeasonProvider

object SeasonProvider : ISeasonProvider {

    /**
     * Starts as null and is only read here. Until it is set, getSeasonYear returns its fallback.
     */
    @JvmField
    var repository: CompetitionStructureRepository? = null

    suspend fun getActiveSeason(context: Context, competitionId: String): SeasonDataModelImpl? {
        val seasons = loadSeasons(context, competitionId)
        return seasons?.filter {
            it.status == Season.Status.ACTIVE
        }?.firstNotNullOfOrNull {
            SeasonDataModelImpl.fromSeason(it)
        }
    }

    override fun getSeasonYear(competitionId: String): String {
        // Falls back to the current season when no structure is known
        return repository?.getStructureModel(competitionId)?.seasonYear
            ?: "current"
    }

    suspend fun loadSeasons(
        context: Context,
        competitionId: String,
    ): List<Season>? {
        val api = CompetitionCoroutineApiFactory.createApi(context)
        // Any response other than Success, including error responses, becomes null.
        return when (val response = api.getSeasons(competitionId)) {
            is NetworkResponse.Success -> response.body
            else -> null
        }
    }
}
