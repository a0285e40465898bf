package com.bradara.features.eidos.api.repository

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.ContentListHolderTeaser
import com.bradara.features.eidos.api.models.VideoDetailData
import com.bradara.features.eidos.api.models.WebContainerModel
import com.bradara.features.eidos.api.models.WebContainerNode
import com.bradara.features.eidos.api.models.legacy.photogallery.Photo
import com.bradara.features.eidos.api.models.legacy.photogallery.PhotoGallery
import com.bradara.features.eidos.api.models.spectator.SpectatorContentListNode
import com.bradara.features.eidos.api.source.EidosRemoteDataSource
import com.bradara.features.eidos.api.source.EidosRoomDataSource
import com.bradara.features.eidos.api.source.LikeDislikeLocalDataSource
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

@Singleton
class EidosRepository constructor(
    private val remote: EidosRemoteDataSource,
    private val local: EidosRoomDataSource,
    private val environment: Environment,
    private val likeDislikeLocalDataSource: LikeDislikeLocalDataSource,
) {

    suspend fun loadWebContainerByTag(tag: String, forceUpdate: Boolean): WebContainerModel? {
        return remote.loadWebContainerByTag(tag)?.let { webContainer ->
            val filteredMap = mutableMapOf<String, WebContainerNode>()
            webContainer.nodes.forEach { entry ->
                val node = entry.value
                val attr = entry.value.attributes
                // Nodes whose visible attribute is false or null are always kept; one marked
                // visible true is kept only when forceUpdate is set.
                if (forceUpdate || (attr.visible == false) || attr.visible == null) {
                    filteredMap[entry.key] = node
                }
            }
            WebContainerModel(data = webContainer.data, nodes = filteredMap)
        }
    }

    suspend fun loadVideoListWithTitleByTag(
        tag: String,
        language: String
    ): Pair<String, List<ContentData>>? =
        loadContentByUrl(tag, language)?.let {
            val model = it.model
            val list =
                model.data.links?.pageLink?.list?.map { link -> link.id } ?: return null
            if (list.isEmpty()) return null
            val resultList = mutableListOf<ContentData>()
            // Order follows the page link list; missing nodes are skipped, so a non-empty id list
            // can still yield an empty video list.
            list.forEach { contentData ->
                model.nodes[contentData]?.let { videoData -> resultList.add(videoData) }
            }
            model.data.title to resultList
        }

    suspend fun loadContentByUrl(tag: String, language: String): ContentListHolderTeaser? {
        EidosUrlParamBuilder(
            currentUrl = tag,
            language = language
        ).buildUpperParam()
            .let {
                return remote.loadContentListByTag(it)
            }
    }

    fun loadArticleById(
        id: String,
        useMemoryCache: Boolean,
    ): Flow<ArticleDetailModel?> = flow {
        var cacheModel: ArticleDetailModel? = null
        // With useMemoryCache set, the local store is skipped and the flow emits only the remote
        // result or null.
        if (!useMemoryCache) {
            local.loadArticle(id)?.let {
                emit(it)
                cacheModel = it
            }
        }
        remote.loadArticleById(id)?.let { model ->
            local.saveArticle(model)
            emit(model)
        } ?: emit(cacheModel)
    }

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
        remote.loadArticleByTag(tag)?.let { model ->
            local.saveArticle(model)
            emit(model)
        } ?: run { if (cacheModel == null) emit(null) }
    }

    fun loadArticleByTag(
        tag: String,
        language: String,
    ): Flow<ArticleDetailModel?> =
        flow {
            var cacheModel: ArticleDetailModel? = null
            // This overload always reads the local store first, whatever the caller's caching
            // preference.
            local.loadArticle(tag)?.let {
                emit(it)
                cacheModel = it
            }
            remote.loadArticleByTagAndKey(tag, language)?.let { model ->
                local.saveArticle(model)
                emit(model)
            } ?: run { if (cacheModel == null) emit(null) }
        }

    suspend fun loadArticleByVenuId(
        competition: String,
        venueId: String,
        language: String,
    ): Flow<ArticleDetailModel?> = remote.loadArticleContentByVenueId(
        competition = competition,
        venueId = venueId,
        language = language
    )?.let {
        // Passing false makes the local copy, if any, appear before the remote one.
        loadArticleById(it.contentId, false)
    } ?: flowOf(null)

    suspend fun loadSpectatorContentListByUrl(
        url: String,
        language: String
    ): List<SpectatorContentListNode> {
        EidosUrlParamBuilder(
            currentUrl = url,
            language = language
        ).buildUpperParam()
            .let { jsonName ->
                remote.loadSpectatorContentListByUrl(jsonName)
                    ?.let { spectatorData ->
                        val nodes = spectatorData.nodes
                        val sortedList =
                            spectatorData.data.links?.pageLink?.list?.sortedBy { it.metadata?.sortOrder }
                        val orderedIds = sortedList?.map { it.id }
                        if (orderedIds.isNullOrEmpty()) {
                            return emptyList()
                        } else {
                            return orderedIds
                                .mapNotNull { id -> nodes[id] }
                        }
                    } ?: return emptyList()
            }
    }

    suspend fun loadGalleryById(galleryId: String): PhotoGallery? =
        remote.loadGalleryDetail(galleryId)?.let { model ->
            model.data.figures?.mapNotNull { figure ->
                figure.wideImage?.let {
                    Photo(
                        url = it.url,
                        caption = figure.caption,
                        urlResolved = it.resolveUrl(environment, withImageService = true),
                        credits = figure.credits,
                        urlTemplate = null,
                    )
                }
            }?.let {
                PhotoGallery(
                    id = model.data.galleryId,
                    title = model.data.title,
                    photos = it,
                )
            }
        }

    suspend fun loadHighlights(
        matchIds: Set<String>
    ): List<VideoDetailData> {
        val language = LanguageHelper.getCurrentLanguageString().lowercase()
        val primaryVideoData = remote.loadRelatedVideos(
            publishKey = "Medium Highlights",
            relatedMatchIds = matchIds,
            language = language
        ) ?: return emptyList()

        // Matches that have no medium highlight video yet
        val remainingMatchesIds = matchIds.asSequence()
            .filterNot { matchId ->
                primaryVideoData.any { video ->
                    video.attributes.footballEntities
                        .extractMatches()
                        ?.firstOrNull()?.matchId == matchId
                }
            }.toSet()

        if (remainingMatchesIds.isEmpty()) {
            return primaryVideoData
        }

        return remote.loadRelatedVideos(
            publishKey = "Highlights",
            relatedMatchIds = remainingMatchesIds,
            language = LanguageHelper.getCurrentLanguageString().lowercase()
        )?.let {
            // Fallback highlights come first, followed by the medium highlights.
            val mutableList = it.toMutableList()
            mutableList.addAll(primaryVideoData)
            mutableList
        } ?: emptyList()
    }

    suspend fun likePost(tag: String, articleId: String, fromCacheOnly: Boolean) {
        // Only drops the stored like, without calling the API
        if (fromCacheOnly) {
            likeDislikeLocalDataSource.removeLikedPost(articleId)
            return
        }

        // The remote call runs before any local change, so if it throws the stored like state is
        // untouched.
        remote.likePost(tag = tag, articleId = articleId)
        // The opposite reaction is cleared first so a post is never stored as both liked and
        // disliked.
        likeDislikeLocalDataSource.removeDislikedPost(articleId)
        likeDislikeLocalDataSource.addLikedPost(articleId)
    }

    suspend fun dislikePost(tag: String, articleId: String, fromCacheOnly: Boolean) {
        // Only drops the stored dislike, without calling the API
        if (fromCacheOnly) {
            likeDislikeLocalDataSource.removeDislikedPost(articleId)
            return
        }
        remote.dislikePost(tag = tag, articleId = articleId)
        // Same order as likePost: clear the like, then store the dislike.
        likeDislikeLocalDataSource.removeLikedPost(articleId)
        likeDislikeLocalDataSource.addDislikedPost(articleId)
    }
}
