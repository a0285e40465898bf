package com.bradara.feature.common.api.competition.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.api.competition.ICompetitionApi
import com.bradara.feature.common.api.competition.models.CoefficientsApiDataModel
import com.bradara.feature.common.datamodels.general.LanguageHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompetitionRemoteDataSource @Inject constructor(
    private val competitionApi: ICompetitionApi,
) {

    /**
     * Runs on the IO dispatcher and sends the current language string with each request. The
     * caller gets a NetworkResponse whose error body type is Unit.
     */
    suspend fun loadCoefficients(
        competitionId: String,
        seasonYear: String,
        phaseId: String,
        pageIndex: Int,
        pageSize: Int,
    ): NetworkResponse<CoefficientsApiDataModel, Unit> = withContext(Dispatchers.IO) {
        competitionApi.getCoefficients(
            LanguageHelper.currentLanguageString,
            competitionId,
            seasonYear,
            phaseId,
            pageIndex,
            pageSize,
        )
    }
}
