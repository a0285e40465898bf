/*
 * Combines a remote content source, a Room-backed article store and a local like/dislike store
 * behind one injectable class. Read methods build a request name with EidosUrlParamBuilder or pass
 * a tag or id straight to the remote source, then reshape what comes back: hidden web nodes are
 * filtered out, list nodes are ordered by their page links, gallery figures become photos, and two
 * highlight queries are merged. The article loaders return cold flows that may emit a locally
 * stored article first and then the remote one, which is saved locally before it is emitted.
 * Reactions are sent remotely first, and the opposite local reaction is cleared before the new one
 * is recorded.
 */
package com.bradara.features.eidos.api.repository

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.ContentListHolderTeaser
import com.bradara.features.eidos.api.models.FootballEntities
import com.bradara.features.eidos.api.models.VideoDetailData
import com.bradara.features.eidos.api.models.WebContainerModel
import com.bradara.features.eidos.api.models.WebContainerNode
import com.bradara.features.eidos.api.models.legacy.photogallery.Photo
import com.bradara.features.eidos.api.models.legacy.photogallery.PhotoGallery
import com.bradara.features.eidos.api.models.spectator.SpectatorContentListNode
import com.bradara.features.eidos.api.source.EidosRemoteDataSource
import com.bradara.features.eidos.api.source.EidosRoomDataSource
import com.bradara.features.eidos.api.source.LikeDislikeLocalDataSource
import com.bradara.features.eidos.api.source.WebContainerByTagLoader
import com.bradara.features.eidos.api.source.fetchGalleryDetail
import com.bradara.features.eidos.api.source.loadArticleByTag
import com.bradara.features.eidos.api.source.loadArticleContentByVenuId
import com.bradara.features.eidos.api.source.loadContentListByTag
import com.bradara.features.eidos.api.source.loadRelatedVideos
import com.bradara.features.eidos.api.source.loadSpectatorContentListByUrl
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

/**
 * Provided as one shared instance; it keeps no mutable fields of its own, so any stored state
 * lives in the injected data sources.
 */
@Singleton
class EidosRepository @Inject constructor(
    internal val remoteDataSource: EidosRemoteDataSource,
    private val local: EidosRoomDataSource,
    private val environment: Environment,
    internal val likeDislikeLocalDataSource: LikeDislikeLocalDataSource,
) {

    /**
     * Returns null when the loader yields nothing; otherwise it builds a new model with the same
     * data. Because mutableMapOf keeps insertion order, the kept nodes stay in the loader's order.
     */
    suspend fun loadWebContainerByTag(tag: String, forceUpdate: Boolean): WebContainerModel? {
        return WebContainerByTagLoader(remoteDataSource, tag).load()?.let { webContainer ->
            val filteredMap = mutableMapOf<String, WebContainerNode>()
            webContainer.nodes.forEach { entry ->
                val node = entry.value
                val attr = entry.value.attributes
                // Nodes not hidden from the app (false or null) are always kept; a hidden one is
                // kept only when forceUpdate is set.
                if (forceUpdate || (attr.hideFromApp == false) || attr.hideFromApp == null) {
                    filteredMap[entry.key] = node
                }
            }
            WebContainerModel(data = webContainer.data, nodes = filteredMap)
        }
    }

    /**
     * Pairs the list title with its nodes in page-link order. The return null statements inside
     * let leave the whole function, so a missing or empty link list gives null rather than an
     * empty pair. Ids without a node are skipped: links [a, b, c] with nodes only for a and c
     * yield [a, c].
     */
    suspend fun loadVideoListWithTitleByTag(
        tag: String,
        language: String
    ): Pair<String, List<ContentData>>? =
        loadContentByUrl(tag, language)?.let {
            val model = it.model
            val list =
                model.data.links?.pagelink?.list?.map { link -> link.id } ?: return null
            if (list.isEmpty()) return null
            val resultList = mutableListOf<ContentData>()
            list.forEach { contentData ->
                model.nodes[contentData]?.let { videoData -> resultList.add(videoData) }
            }
            model.data.title to resultList
        }

    /**
     * The return inside let leaves the function, so the result is whatever the remote list lookup
     * returns, null included.
     */
    suspend fun loadContentByUrl(tag: String, language: String): ContentListHolderTeaser? {
        EidosUrlParamBuilder(
            listname = tag,
            language = language
        ).buildUpperParam()
            .let {
                return remoteDataSource.loadContentListByTag(it)
            }
    }

    /**
     * When useMemoryCache is false, the stored article is emitted first. A remote result is saved
     * and then emitted. If the remote call gives null, cacheModel is emitted, so a collector may
     * see the same cached article twice, or a single null when nothing was stored.
     */
    fun loadArticleById(
        id: String,
        useMemoryCache: Boolean,
    ): Flow<ArticleDetailModel?> = flow {
        var cacheModel: ArticleDetailModel? = null
        if (!useMemoryCache) {
            local.loadArticle(id)?.let {
                emit(it)
                cacheModel = it
            }
        }
        remoteDataSource.loadArticleById(id)?.let { model ->
            local.saveArticle(model)
            emit(model)
        } ?: emit(cacheModel)
    }

    /**
     * Unlike loadArticleById, a failed remote call emits null only when nothing was cached, so a
     * cached article is not repeated. The local lookup uses the tag as its key.
     */
    fun loadArticleByTag(
        tag: String,
        useMemoryCache: Boolean,
    ): Flow<ArticleDetailModel?> = flow {
        var cacheModel: ArticleDetailModel? = null
        if (!useMemoryCache) {
            local.loadArticle(tag)?.let {
                emit(it)
                cacheModel = it
            }
        }
        remoteDataSource.loadArticleByTag(tag)?.let { model ->
            local.saveArticle(model)
            emit(model)
        } ?: run { if (cacheModel == null) emit(null) }
    }

    /**
     * Always reads the local store first, whatever the caller wants, and passes the language as
     * the remote key. It has the same no-repeat fallback as loadArticleByTag.
     */
    fun loadArticleByTagInLanguage(
        tag: String,
        language: String,
    ): Flow<ArticleDetailModel?> =
        flow {
            var cacheModel: ArticleDetailModel? = null
            local.loadArticle(tag)?.let {
                emit(it)
                cacheModel = it
            }
            remoteDataSource.loadArticleByTag(tag, key = language)?.let { model ->
                local.saveArticle(model)
                emit(model)
            } ?: run { if (cacheModel == null) emit(null) }
        }

    /**
     * Resolves the venue to a content id, then delegates to loadArticleById with local reading on.
     * A failed lookup gives a flow that emits a single null.
     */
    suspend fun loadArticleByVenuId(
        competition: String,
        venueId: String,
        language: String,
    ): Flow<ArticleDetailModel?> = remoteDataSource.loadArticleContentByVenuId(
        venueUrl = competition,
        venueId = venueId,
        language = language
    )?.let {
        loadArticleById(it.contentId, false)
    } ?: flowOf(null)

    suspend fun loadSpectatorContentListByUrl(
        url: String,
        language: String
    ): List<SpectatorContentListNode> {
        EidosUrlParamBuilder(
            listname = url,
            language = language
        ).buildUpperParam()
            .let { jsonName ->
                remoteDataSource.loadSpectatorContentListByUrl(jsonName)
                    ?.let { spectatorData ->
                        val nodes = spectatorData.nodes
                        // sortedBy is stable and puts null positions first. For positions 2, null
                        // and 1, the order is null, 1, 2.
                        val sortedList =
                            spectatorData.data.links?.pagelink?.list?.sortedBy { it.metadata?.position }
                        val orderedIds = sortedList?.map { it.id }
                        if (orderedIds.isNullOrEmpty()) {
                            return emptyList()
                        } else {
                            // Ids that have no matching node are dropped, so the result can be
                            // shorter than the link list.
                            return orderedIds
                                .mapNotNull { id -> nodes[id] }
                        }
                    } ?: return emptyList()
            }
    }

    /**
     * Figures without a wide image are dropped. Null comes back when the fetch fails or figures is
     * null, while an empty figures list still gives a gallery with no photos.
     */
    internal suspend fun loadGalleryById(galleryId: String): PhotoGallery? =
        remoteDataSource.api.fetchGalleryDetail(galleryId)?.let { model ->
            model.data.figures?.mapNotNull { figure ->
                figure.wideImage?.let {
                    Photo(
                        url = it.url,
                        caption = figure.caption,
                        urlResolved = it.getUrl(environment, withImageService = true),
                        credits = figure.credits,
                        urlTemplate = null,
                    )
                }
            }?.let {
                PhotoGallery(
                    id = model.data.id,
                    title = model.data.title,
                    photos = ArrayList(it),
                )
            }
        }

    /**
     * Works in two passes. The first asks for medium highlights for all matches. If that call
     * gives null, the method returns empty without trying the second query.
     */
    suspend fun loadHighlights(
        matchIds: Set<String>
    ): List<VideoDetailData> {
        val language = LanguageHelper.currentLanguageString.lowercase()
        val primaryVideoData = remoteDataSource.loadRelatedVideos(
            contentId = "Medium Highlights",
            ids = matchIds,
            language = language
        ) ?: return emptyList()

        // Matches that have no medium highlight video yet
        val remainingMatchesIds = matchIds.asSequence()
            .filterNot { matchId ->
                primaryVideoData.any { video ->
                    FootballEntities.extractMatches(video.attributes.footballEntities)
                        ?.firstOrNull()?.matchId == matchId
                }
            }.toSet()

        // If every match is already covered, the second request is skipped.
        if (remainingMatchesIds.isEmpty()) {
            return primaryVideoData
        }

        // Fetches plain highlights only for uncovered matches. For matchIds {m1, m2}, where one
        // primary video's first match is m1, only m2 is requested. Second-pass videos come before
        // primary ones, and if the second call fails, the primary list is returned alone.
        return remoteDataSource.loadRelatedVideos(
            contentId = "Highlights",
            ids = remainingMatchesIds,
            language = LanguageHelper.currentLanguageString.lowercase()
        )?.let {
            val mutableList = it.toMutableList()
            mutableList.addAll(primaryVideoData)
            mutableList
        } ?: primaryVideoData
    }

    /**
     * The remote call comes first, so if it throws, the local store is left unchanged. A like
     * replaces any stored dislike for the article.
     */
    suspend fun likePost(tag: String, articleId: String, fromCacheOnly: Boolean) {
        // Only drops the stored like, without calling the API
        if (fromCacheOnly) {
            likeDislikeLocalDataSource.removeLike(articleId)
            return
        }

        remoteDataSource.likePost(tag = tag, articleId = articleId)
        likeDislikeLocalDataSource.removeDislike(articleId)
        likeDislikeLocalDataSource.addLike(articleId)
    }

    suspend fun dislikePost(tag: String, articleId: String, fromCacheOnly: Boolean) {
        // Only drops the stored dislike, without calling the API
        if (fromCacheOnly) {
            likeDislikeLocalDataSource.removeDislike(articleId)
            return
        }
        // Mirrors likePost: any stored like is cleared, then the dislike is recorded.
        remoteDataSource.dislikePost(tag = tag, articleId = articleId)
        likeDislikeLocalDataSource.removeLike(articleId)
        likeDislikeLocalDataSource.addDislike(articleId)
    }
}
