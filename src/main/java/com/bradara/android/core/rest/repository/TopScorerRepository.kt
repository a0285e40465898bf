/*
 * Loads top-scorer data for one competition season from a local season provider, a content
 * repository (media and trophy articles) and a competition-stats HTTP API. Each suspend method
 * runs its work on the IO dispatcher and turns any thrown error into null or an empty list.
 * Callers therefore never see exceptions and cannot tell a failure from a genuinely empty result.
 * The methods share only the injected context and repository, so they can be called in any order
 * or in parallel.
 */
package com.bradara.android.core.rest.repository

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.compstats.CompStatsCoroutineApi
import com.bradara.android.core.api.compstats.CompStatsCoroutineApiFactory
import com.bradara.android.core.api.compstats.model.PlayerStatistic
import com.bradara.android.core.component.data.season.SeasonDataModel
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.utils.joinToParameter
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.Type
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.VideoDetailData
import com.bradara.features.eidos.api.repository.EidosRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class TopScorerRepository(private val context: Context, private val eidosRepository: EidosRepository) {
    /**
     * Returns null both when the provider throws and when it finds nothing for the id.
     */
    suspend fun getSeason(seasonId: String): SeasonDataModel? = withContext(Dispatchers.IO) {
        try {
            SeasonProvider.loadSeason(context, seasonId)
        } catch (error: Throwable) {
            null
        }
    }

    /**
     * Same query as getTopScorerVideos but asks for both video stories and photo stories; each
     * returned item is unwrapped to its data field.
     */
    suspend fun getTopScorerMedia(competitionId: String, seasonId: String, topScorerId: String, localeList: ArrayList<String>): List<VideoDetailData> {
        val mediaResponse = withContext(Dispatchers.IO) {
            try {
                // If joining the locales gives null, an empty string is sent as the locale
                // parameter.
                eidosRepository.getContentList(competitionId, seasonId, topScorerId, localeList.joinToParameter() ?: "", LanguageHelper.getCurrentLanguageString(), "videostory,photostory")
            } catch (error: Throwable) {
                null
            }
        }

        return mediaResponse?.items?.map { it.data } ?: emptyList()
    }

    suspend fun getTopScorerVideos(competitionId: String, seasonId: String, topScorerId: String, localeList: List<String>): List<VideoDetailData> {
        val videosResponse = withContext(Dispatchers.IO) {
            try {
                eidosRepository.getContentList(competitionId, seasonId, topScorerId, localeList.joinToParameter() ?: "", LanguageHelper.getCurrentLanguageString(), "videostory")
            } catch (error: Throwable) {
                null
            }
        }

        return videosResponse?.items?.map { it.data } ?: emptyList()
    }

    /**
     * The API may return rankings for several stat types, and only the one matching stat is kept.
     * For example, a request for stat X that returns rankings for X and Y yields X's statistics.
     */
    suspend fun getTopScorers(competitionId: String, fields: List<StatsRequestOptionalField>, seasonId: String, topScorerId: String, stat: Type): List<PlayerStatistic> {
        val statistic = withContext(Dispatchers.IO) {
            try {
                // A new Retrofit instance is built on every call rather than reused.
                val network = CompStatsCoroutineApiFactory.createRetrofit(context, Api.getBaseUrl(Base.COMP_STATS))
                val response = network.create(CompStatsCoroutineApi::class.java).getPlayerRankings(competitionId, 100, fields.map { it.toString() }, seasonId, topScorerId, setOf(stat.name))
                // Any non-success response (server, network or unknown error) yields null, just
                // like a thrown exception.
                if (response is NetworkResponse.Success) {
                    return@withContext response.body
                } else {
                    null
                }
            } catch (error: Throwable) {
                null
            }
        }

        // Only the ranking that matches the requested stat type is used.
        return statistic?.firstOrNull { it.type == stat.name }?.statistics ?: emptyList()
    }

    /**
     * A null url returns null at once, without switching dispatcher.
     */
    suspend fun getTopscorerTrophyArticle(url: String?): ArticleDetailModel? {
        return if (url == null) {
            null
        } else {
            withContext(Dispatchers.IO) {
                try {
                    val query = EidosUrlParamBuilder(url, LanguageHelper.getCurrentLanguageString()).build()
                    // Only the first emission of the article flow is used; an empty flow makes
                    // first() throw, and that error becomes null.
                    eidosRepository.getArticleDetail(query, true).first()
                } catch (error: Throwable) {
                    null
                }
            }
        }
    }
}
