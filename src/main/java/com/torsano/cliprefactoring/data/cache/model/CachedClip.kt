package com.torsano.cliprefactoring.data.cache.model

import com.torsano.cliprefactoring.data.remote.response.clip.ThumbnailsModel
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.remote.dtos.FollowableCategoryDto
import kotlinx.collections.immutable.toPersistentList

/**
 * A clip as the feed cache keeps it: what the API sent, with the categories still in their
 * transfer form. SaveClipFeedUseCase writes it back from a ClipModel, toClipModel reads it out.
 */
data class CachedClip(
    val id: String,
    val externalId: String,
    val title: String,
    val playcardUrl: String,
    val url: String,
    val categories: List<FollowableCategoryDto>,
    val allowNavigation: Boolean,
    val sortOrder: Int,
    val isLive: Boolean,
    val customChipText: String?,
    val viewed: Boolean,
    val thumbnails: ThumbnailsModel,
    val likes: Int,
    val shares: Int,
    val shareDeepLink: String,
    val subtitleUrl: String?,
    val primaryAction: Action?,
    val secondaryActions: List<Action>,
    val duration: Int?,
    val navigableCategories: List<StorytellerCategory> = emptyList(),
    val metadata: Map<String, Any>?,
    val collectionId: String,
    val eyebrow: String?,
    /** When the clip entered the cache, in milliseconds; null until CachedClipMapper stores it. */
    val cachedAt: Long? = null,
    /** The clip's place in its feed as last saved. */
    val position: Int = 0,
)

/** The domain clip, field for field; a cached clip is never an ad. */
fun CachedClip.toClipModel(): ClipModel =
    ClipModel(
        id = id,
        externalId = externalId,
        title = title,
        playcardUrl = playcardUrl,
        url = url,
        isAd = false,
        isLive = isLive,
        customLiveChipText = customChipText,
        supportsNavigation = allowNavigation,
        sortOrder = sortOrder,
        isViewed = viewed,
        categories = categories.map { it.toStorytellerCategory() },
        thumbnails = thumbnails,
        likeCount = likes,
        shareCount = shares,
        shareDeepLink = shareDeepLink,
        subtitleUrl = subtitleUrl,
        primaryAction = primaryAction,
        secondaryActions = secondaryActions.toPersistentList(),
        duration = duration,
        navigableCategories = navigableCategories,
        metadata = metadata,
        collectionId = collectionId,
        eyebrow = eyebrow,
    )
