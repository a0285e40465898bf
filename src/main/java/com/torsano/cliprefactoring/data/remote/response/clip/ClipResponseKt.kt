package com.torsano.cliprefactoring.data.remote.response.clip

import com.torsano.cliprefactoring.data.cache.model.CachedClip
import com.torsano.ui.common.orFalse
import com.torsano.ui.common.orZero

/**
 * When id is null, isViewed is called with an empty string, so the lambda must accept that.
 */
internal fun ClipResponse.toClipModel(
    supportsNavigation: Boolean,
    isViewed: (String) -> Boolean
): CachedClip {
    // The primary action maps with true and secondary actions with false. Secondary actions that
    // map to null are dropped. Missing thumbnails become a default ThumbnailsModel, and
    // collectionId is stored as contentId.
    return CachedClip(
        id = id.orEmpty(),
        externalId = externalId.orEmpty(),
        description = description.orEmpty(),
        playcardPlayerUrl = playcardUrl.orEmpty(),
        playerUrl = url.orEmpty(),
        clipCategories = clipCategories.orEmpty(),
        supportsPlayhead = supportsNavigation,
        sortOrder = sortOrder.orZero(),
        isViewed = isViewed(id.orEmpty()),
        isLive = isLive.orFalse(),
        customLiveChipText = customLiveChipText,
        thumbnails = thumbnails ?: ThumbnailsModel(),
        likeCount = likeCount.orZero(),
        shareCount = shareCount.orZero(),
        androidDeepLinkUrl = links?.android.orEmpty(),
        vttSubtitlesUrl = subtitle?.vtt,
        primaryAction = primaryAction?.toAction(true),
        secondaryActions = secondaryActions?.mapNotNull { it.toAction(false) }.orEmpty(),
        duration = duration,
        tags = tags.orEmpty(),
        metadata = metadata,
        contentId = collectionId.orEmpty(),
        eyebrow = eyebrow
    )
}
