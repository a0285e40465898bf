package com.bradara.feature.topscorer.data

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.core.utils.joinListSafely
import com.bradara.feature.stats.common.models.PlayerStatistic
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.Type
import com.bradara.feature.stats.hub.di.IStatsConfiguration
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.VideoDetailData
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class TopScorerRepository @Inject constructor(
    @ApplicationContext context: Context,
    private val eidosRepository: EidosRepository,
    private val seasonConfig: IStatsConfiguration,
    private val competitionStatsRepository: CompetitionStatsRepository
) {

    suspend fun getSeason(categoryId: String) = withContext(Dispatchers.IO) {
        seasonConfig.getActiveSeason(categoryId)
    }

    /**
     * Video and photo stories of the top scorer section for the given players. An empty or null
     * player list is sent as an empty string; a failed call gives an empty list.
     */
    suspend fun getTopScorerMedia(
        competitionId: String,
        seasonId: String,
        personIds: List<String?>
    ): List<VideoDetailData> = withContext(Dispatchers.IO) {
        runCatching {
            (eidosRepository.remoteDataSource.api.searchSeasonVideos(
                seasonId,
                TOPSCORER_SECTION,
                competitionId,
                personIds.joinListSafely() ?: "",
                LanguageHelper.getCurrentLanguageString(),
                "videostory,photostory",
            ) as? NetworkResponse.Success)?.body?.result?.map { it.nodeData }
        }.getOrNull() ?: emptyList()
    }

    /**
     * Video stories of the top scorer section for the given players, in the given phase (none
     * when null). A failed call gives an empty list.
     */
    suspend fun getTopScorerVideos(
        competitionSeason: String,
        competitionPhaseStatistic: String?,
        applicationId: String,
        personIds: List<String?>
    ): List<VideoDetailData> = withContext(Dispatchers.IO) {
        runCatching {
            (eidosRepository.remoteDataSource.api.searchPlayerVideos(
                competitionSeason,
                competitionPhaseStatistic,
                TOPSCORER_SECTION,
                applicationId,
                personIds.joinListSafely() ?: "",
                LanguageHelper.getCurrentLanguageString(),
                "videostory",
            ) as? NetworkResponse.Success)?.body?.result?.map { it.nodeData }
        }.getOrNull() ?: emptyList()
    }

    suspend fun getTopScorers(
        competitionId: String,
        optionalFields: List<StatsRequestOptionalField>,
        phase: String?,
        seasonYear: String,
        type: Type
    ): List<PlayerStatistic> {
        // At most 100 players are requested for the single stat type.name, best first. A failed
        // call yields an empty list.
        return competitionStatsRepository.loadPlayerRanking(
            competitionId = arrayOf(competitionId),
            limit = 100,
            optionalFields = optionalFields.map { it.name }.joinListSafely(),
            order = Order.DESC,
            phase = phase,
            seasonYear = seasonYear,
            stats = setOf(type.name),
            teamId = null,
        ) ?: emptyList()
    }

    suspend fun getTopscorerTrophyArticle(articleId: String?): ArticleDetailModel? {

        // A null id returns null without calling the repository.
        if (articleId == null) return null

        return withContext(Dispatchers.IO) {
            // Any failure gives null instead of an exception, including first() on a flow that
            // completes without emitting, which throws NoSuchElementException.
            runCatching {
                eidosRepository.loadArticleByTag(
                    EidosUrlParamBuilder(articleId, LanguageHelper.getCurrentLanguageString()).buildUpperParam(),
                    true
                ).first()
            }.getOrNull()
        }
    }

    private companion object {
        /** The section of the top scorer stories, as the eidos top scorer loaders name it. */
        const val TOPSCORER_SECTION = "Editorial/Topscorer"
    }
}
