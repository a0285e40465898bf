/*
 * Maps one decoded clip into a CachedClip, filling absent strings and lists with empty values and
 * taking its navigation and viewed state from the caller.
 */
package com.torsano.cliprefactoring.data.remote.response.clip

import com.torsano.cliprefactoring.data.cache.model.CachedClip
import com.torsano.ui.common.orFalse
import com.torsano.ui.common.orZero

/**
 * supportsNavigation is copied to allowNavigation as given, and isViewed is called once with the
 * clip's id. The cached title comes from description; shareDeepLink is empty when links or its
 * android value is null, while subtitleUrl, customChipText, duration, metadata and eyebrow keep
 * null.
 */
internal fun ClipResponse.toCachedClip(
    supportsNavigation: Boolean,
    isViewed: (String) -> Boolean
): CachedClip {
    // The primary action maps with true and secondary actions with false. Secondary actions that
    // map to null are dropped. Missing thumbnails become a default ThumbnailsModel.
    return CachedClip(
        id = id.orEmpty(),
        externalId = externalId.orEmpty(),
        title = description.orEmpty(),
        playcardUrl = playcardUrl.orEmpty(),
        url = url.orEmpty(),
        categories = followableCategories.orEmpty(),
        allowNavigation = supportsNavigation,
        sortOrder = sortOrder.orZero(),
        viewed = isViewed(id.orEmpty()),
        isLive = isLive.orFalse(),
        customChipText = customLiveChipText,
        thumbnails = thumbnails ?: ThumbnailsModel(),
        likes = likeCount.orZero(),
        shares = shareCount.orZero(),
        shareDeepLink = links?.android.orEmpty(),
        subtitleUrl = subtitle?.vtt,
        primaryAction = primaryAction?.toAction(true),
        secondaryActions = secondaryActions?.mapNotNull { it.toAction(false) }.orEmpty(),
        duration = duration,
        metadata = metadata,
        collectionId = collectionId.orEmpty(),
        eyebrow = eyebrow
    )
}
