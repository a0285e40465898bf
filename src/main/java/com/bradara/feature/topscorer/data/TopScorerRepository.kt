package com.bradara.feature.topscorer.data

import android.content.Context
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.utils.joinListSafely
import com.bradara.feature.stats.common.models.PlayerRanking
import com.bradara.feature.stats.common.models.Type
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.EidosMediaList
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import com.bradara.ucl.di.SeasonConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class TopScorerRepository(
    context: Context,
    private val eidosRepository: EidosRepository,
    private val seasonConfig: SeasonConfiguration,
    private val competitionStatsRepository: CompetitionStatsRepository
) {

    suspend fun getSeason(categoryId: String) = withContext(Dispatchers.IO) {
        seasonConfig.getActiveSeason(categoryId)
    }

    suspend fun getTopScorerMedia(
        competitionId: String?,
        seasonId: String?,
        categoryId: List<String?>
    ): List<EidosMediaList> {
        // An empty or null category list is sent as an empty string, and a null response becomes
        // an empty list.
        return eidosRepository.fetchTopScorerMedia(
            competitionId,
            seasonId,
            categoryId.joinListSafely() ?: "",
            LanguageHelper.getCurrentLanguageString()
        ) ?: emptyList()
    }

    suspend fun getTopScorerVideos(
        competitionId: String?,
        seasonId: String?,
        matchdayId: String?,
        categoryId: List<String?>
    ): List<EidosMediaList> {
        return eidosRepository.fetchTopScorerVideos(
            competitionId,
            seasonId,
            matchdayId,
            categoryId.joinListSafely() ?: "",
            LanguageHelper.getCurrentLanguageString()
        ) ?: emptyList()
    }

    suspend fun getTopScorers(
        competitionId: String?,
        teamIds: List<String?>?,
        matchDayId: String?,
        seasonIds: String?,
        type: Type
    ): List<PlayerRanking> {
        // At most 100 entries are requested for the single stat type.name. Only the result whose
        // name matches that stat is used, so a missing match yields an empty list.
        return competitionStatsRepository.getPlayerRankings(
            competitionId,
            teamIds = teamIds,
            matchDayId = matchDayId,
            seasonId = seasonIds,
            limit = 100,
            statNames = setOf(type.name)
        ).find { it.name == type.name }?.rankings ?: emptyList()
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
}
