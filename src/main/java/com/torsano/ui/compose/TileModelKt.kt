/*
 * Maps clips and story read states to TileModel values, passing both display flags through. In
 * both mappers unread is forced true when showUnreadIndicator is false.
 */
@file:JvmName("TileModelKt")

package com.torsano.ui.compose

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.usecases.data.StoryReadStatus
import com.torsano.domain.ThumbnailSize
import com.torsano.domain.entities.thumbnails.Thumbnails

internal fun List<ClipModel>.toTileModels(
    showUnreadIndicator: Boolean,
    showTitle: Boolean,
) = this.map {
    val thumbs =
        it.thumbnails.run {
            Thumbnails(
                small,
                medium,
                large,
            )
        }
    val image =
        it.thumbnails.run {
            // The when is on a constant, so profileImage is always the small thumbnail.
            when (ThumbnailSize.SMALL) {
                ThumbnailSize.SMALL -> small
                ThumbnailSize.MEDIUM -> medium
                ThumbnailSize.LARGE -> large
            }
        }
    // Example: a viewed clip gives unread false with the indicator on and true with it off. Clips
    // are never pinned, and live clips set alwaysLiveUnread. An id such as "clip-Placeholder-3"
    // marks a placeholder.
    TileModel(
        id = it.id,
        placeholder = it.id.contains("placeholder", ignoreCase = true),
        url = thumbs,
        profileImage = image,
        title = it.title,
        shortTitle = "",
        unread = !it.isViewed || !showUnreadIndicator,
        live = it.isLive,
        customLiveChipText = it.customLiveChipText,
        pinned = false,
        alwaysLiveUnread = it.isLive,
        showUnreadIndicator = showUnreadIndicator,
        showTitle = showTitle,
        sortOrder = it.sortOrder,
        eyebrowText = it.eyebrow,
    )
}

/**
 * Stories use the same unread rule as clips, with sortOrder fixed at 0 and alwaysLiveUnread false.
 */
internal fun StoryReadStatus.fromStory(
    showUnreadIndicator: Boolean,
    showTitle: Boolean,
) = TileModel(
    id = this.story.id,
    placeholder = this.story.isPlaceholder,
    url = this.story.thumbnails,
    profileImage = this.story.profilePictureUrl,
    title = this.story.titles.longDisplay,
    shortTitle = this.story.titles.shortDisplay,
    unread = !showUnreadIndicator || !isRead,
    live = this.story.isLive,
    customLiveChipText = this.story.customLiveChipText,
    pinned = this.story.isPinned,
    alwaysLiveUnread = false,
    showUnreadIndicator = showUnreadIndicator,
    showTitle = showTitle,
    sortOrder = 0,
    eyebrowText = this.story.eyebrow,
)
