package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.IEidosApi
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.VideoDetailData
import com.bradara.features.eidos.api.models.selritia.SelriTiaListResponse
import com.bradara.features.eidos.api.models.selritia.SelriTiaModel
import com.bradara.features.eidos.api.models.selritia.SelriTiaPost
import com.bradara.features.eidos.api.models.selritia.SelriTiaUpdateModel
import javax.inject.Inject

/**
 * Every loader returns null both for a non-success response and for any thrown exception, so
 * callers cannot tell an error from a missing live blog.
 */
class EidosRemoteDataSource @Inject constructor(
    internal val api: IEidosApi,
) {

    suspend fun loadSelriTiaForMatch(
        matchId: String,
        locale: String,
    ): SelriTiaModel? {
        return try {
            when (val response = api.searchMatchLiveBlogs(locale, matchId)) {
                is NetworkResponse.Success -> {
                    // Only the first search hit is used. If its nodeData is not a SelriTiaModel,
                    // the result is null rather than a failure.
                    response.body.result.firstOrNull()?.nodeData as? SelriTiaModel?
                }

                else -> {
                    null
                }
            }
        } catch (t: Throwable) {
            null
        }
    }

    suspend fun loadSelriTiaForTag(
        tagId: String,
        locale: String,
    ): SelriTiaModel? {
        return try {
            when (val response = api.searchLiveBlogsByTag(locale, tagId)) {
                is NetworkResponse.Success -> {
                    response.body.result.firstOrNull()?.nodeData as? SelriTiaModel?
                }

                else -> {
                    null
                }
            }
        } catch (t: Throwable) {
            null
        }
    }

    suspend fun loadSelriTiaPosts(
        selriTiaId: String,
        pageToken: String,
    ): SelriTiaListResponse<SelriTiaPost>? {
        return try {
            // Posts are requested 20 per page. Updates pass no page size.
            when (val response = api.getSelriTiaPosts(selriTiaId, pageToken, 20)) {
                is NetworkResponse.Success -> {
                    response.body
                }

                else -> {
                    null
                }
            }
        } catch (t: Throwable) {
            null
        }
    }

    suspend fun loadSelriTiaUpdates(
        selriTiaId: String,
        pageToken: String,
    ): SelriTiaListResponse<SelriTiaUpdateModel>? {
        return try {
            when (val response = api.getSelriTiaUpdates(selriTiaId, pageToken)) {
                is NetworkResponse.Success -> {
                    response.body
                }

                else -> {
                    null
                }
            }
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * An empty search result gives an empty list, not null. Null means the request failed.
     */
    suspend fun loadMatchRelatedArticles(
        matchId: String,
        tagIds: HashSet<String>,
        contentTypes: HashSet<String>,
    ): List<ContentData>? {
        return try {
            when (val response = api.searchArticlesByMatches(matchId, tagIds, contentTypes)) {
                is NetworkResponse.Success -> {
                    // Every hit's nodeData is kept, in response order, with no type filtering.
                    response.body.result.map { it.nodeData }
                }

                else -> {
                    null
                }
            }
        } catch (t: Throwable) {
            null
        }
    }

    suspend fun loadMultimatchSelriTiaInfoForMatchday(
        matchdayId: String,
        locale: String,
    ): SelriTiaModel? {
        return try {
            when (val response = api.searchMultiMatchLiveBlogs(locale, matchdayId)) {
                is NetworkResponse.Success -> {
                    // As with single matches, only the first matchday hit counts, and a wrong node
                    // type yields null.
                    response.body.result.firstOrNull()?.nodeData as? SelriTiaModel?
                }

                else -> {
                    null
                }
            }
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * The newest video stories of one subtype for a competition, in any season. Null means the
     * request failed.
     */
    suspend fun loadVideosWithSubtypeForCompetition(
        subtype: String,
        competitionId: String,
        language: String,
    ): List<VideoDetailData>? {
        return try {
            when (val response = api.searchVideoStories(subtype, competitionId, null, language)) {
                is NetworkResponse.Success -> {
                    response.body.result.map { it.nodeData }
                }

                else -> {
                    null
                }
            }
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * The season's photo galleries (section "Editorial", kind "Season Best of", as the gallery
     * search of a competition season is made), newest first. Null means the request failed.
     */
    suspend fun loadSeasonContents(
        languageCode: String,
        competitionId: String,
        seasonId: String,
    ): List<ContentData>? {
        return try {
            when (val response = api.searchGalleries(
                language = languageCode,
                competitions = competitionId,
                section = "Editorial",
                storyType = "Season Best of",
                season = seasonId,
            )) {
                is NetworkResponse.Success -> response.body.result.map { it.nodeData }
                else -> null
            }
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * Editorial videos of the given seasons, newest first; a null subtype asks for every kind.
     * Null means the request failed.
     */
    suspend fun loadVideosBySeasonsAndSubType(
        languageCode: String,
        competitionId: String,
        seasonYears: Set<String>,
        limit: Int,
        videoSubTypeId: String?,
    ): List<ContentData>? {
        return try {
            when (val response = api.searchVideoArticlesBySeason(
                language = languageCode,
                competitions = competitionId,
                section = "Editorial",
                season = seasonYears,
                mainKind = videoSubTypeId,
                limit = limit,
            )) {
                is NetworkResponse.Success -> response.body.result.map { it.nodeData }
                else -> null
            }
        } catch (t: Throwable) {
            null
        }
    }

    // Yields null when the request fails or the response is not a success.
    suspend fun loadArticleById(articleId: String): ArticleDetailModel? =
        runCatching {
            when (val response = api.getArticlePage(articleId)) {
                is NetworkResponse.Success -> response.body.model
                else -> null
            }
        }.getOrNull()

    /** Failures are dropped, so the caller cannot tell whether the like was recorded. */
    suspend fun likePost(tag: String, articleId: String) {
        runCatching { api.likeSelriTiaPost(selritiaId = tag, postId = articleId) }
    }

    /** Failures are dropped the same way as in likePost. */
    suspend fun dislikePost(tag: String, articleId: String) {
        runCatching { api.dislikeSelriTiaPost(selritiaId = tag, postId = articleId) }
    }

}
