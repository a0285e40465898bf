/*
 * Turns DICE content buckets and hero buttons into UEFA TV UI models. toRowDataModels keeps only
 * playlist and VOD buckets, picks each row's layout with toVideoRowType, builds its cards with
 * toVideoCardModels and drops rows that end up with no cards. Each card's variant follows the
 * bucket's row type. Its lock and login flags come from the content's access level, except in
 * square rows, where a known sign-in state takes precedence. toHeroAction separately pairs a hero
 * button with metadata describing the content it opens.
 */
package com.bradara.feature.presentation

import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.compose.formatDuration
import com.bradara.android.core.component.ui.compose.video.LockedVideoOptions
import com.bradara.android.core.component.ui.compose.video.VideoCardModel
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.hero.HeroItemAction
import com.bradara.feature.uefatv.api.data.content.enums.DiceAccessLevel
import com.bradara.feature.uefatv.api.data.content.enums.DicePlaylistImageType
import com.bradara.feature.uefatv.api.data.content.enums.DiceRowType
import com.bradara.feature.uefatv.api.data.content.enums.DiceVideoDurationDisplayMode
import com.bradara.feature.uefatv.api.data.content.enums.isFreeAccess
import com.bradara.feature.uefatv.api.data.content.enums.isPlaylistContent
import com.bradara.feature.uefatv.api.data.content.enums.isVodContent
import com.bradara.feature.uefatv.api.data.content.model.DiceBucketModel
import com.bradara.feature.uefatv.api.data.content.model.DiceHeroButtonModel
import com.bradara.feature.uefatv.components.model.UefaTvContentType
import com.bradara.feature.uefatv.components.model.UefaTvRowDataModel
import com.bradara.feature.uefatv.components.model.UefaTvRowPagingModel
import com.bradara.feature.uefatv.components.model.UefaTvVideoRowType
import com.bradara.feature.uefatv.models.HeroActionMetaData

/**
 * Playlist buckets map by image type. For VOD buckets a true displayPosters wins over rowCount, so
 * displayPosters true with rowCount 1 gives POSTER_ROW, while a null displayPosters with rowCount
 * 1 gives SINGLE_ROW. Any other bucket type gives null.
 */
fun DiceBucketModel.toVideoRowType(): UefaTvVideoRowType? {
    return when {
        type.isPlaylistContent() -> when (rowTypeData.playlistImageType) {
            DicePlaylistImageType.TITLE -> UefaTvVideoRowType.SINGLE_ROW
            DicePlaylistImageType.POSTER -> UefaTvVideoRowType.POSTER_ROW
            DicePlaylistImageType.NONE -> UefaTvVideoRowType.SQUARE_ROW
        }

        type.isVodContent() -> when {
            rowTypeData.displayPosters == true -> UefaTvVideoRowType.POSTER_ROW
            rowTypeData.rowCount == 1 -> UefaTvVideoRowType.SINGLE_ROW
            else -> UefaTvVideoRowType.DOUBLE_ROW
        }

        else -> null
    }
}

/**
 * signedIn may be null when the sign-in state is unknown; it only affects cards in square rows.
 * Bucket order is preserved.
 */
fun List<DiceBucketModel>.toRowDataModels(signedIn: Boolean?): List<UefaTvRowDataModel> {
    return filter { it.type.isPlaylistContent() || it.type.isVodContent() }
        .mapNotNull { bucket ->
            val rowType = bucket.toVideoRowType() ?: return@mapNotNull null
            val rowTypeData = bucket.rowTypeData

            // Rows without any visible card are skipped
            val videoCardModels = bucket.toVideoCardModels(signedIn = signedIn)
            if (videoCardModels.isEmpty()) return@mapNotNull null

            UefaTvRowDataModel(
                id = bucket.exid,
                title = rowTypeData.title,
                description = rowTypeData.description?.trim(),
                featured = rowTypeData.rowType != DiceRowType.BASIC,
                rowType = rowType,
                contentType =
                if (bucket.type.isPlaylistContent()) UefaTvContentType.PLAYLIST
                else UefaTvContentType.VIDEO,
                videos = videoCardModels,
                showVideoTitles = !rowTypeData.hideMetadata && rowTypeData.displayPosters != true,
                paging =
                UefaTvRowPagingModel(
                    lastSeen = bucket.paging.lastSeen,
                    moreDataAvailable = bucket.paging.moreDataAvailable
                )
            )
        }
}

/**
 * Only free items and items granted on sign-in survive the filter, so every other access level
 * never reaches the card mapping. Items whose bucket yields no row type are dropped by mapNotNull.
 */
fun DiceBucketModel.toVideoCardModels(signedIn: Boolean?) =
    contentList
        .filter { it.accessLevel.isFreeAccess() || it.accessLevel == DiceAccessLevel.GRANTED_ON_SIGN_IN }
        .mapNotNull { content ->
            val imageUrl = when {
                type.isVodContent() -> {
                    // Poster art is used only when displayPosters is exactly true; false or null
                    // falls back to the thumbnail.
                    if (rowTypeData.displayPosters == true) content.posterUrl
                    else content.thumbnailUrl
                }

                // Playlists prefer the small cover and fall back to the full cover when it is
                // null.
                type.isPlaylistContent() -> content.smallCoverUrl ?: content.coverUrl
                else -> null
            }

            // Duration stays null unless the display mode is SHOW and the content has a duration;
            // for example 90 becomes 90000 before formatting.
            val duration = if (rowTypeData.videoDurationDisplayMode == DiceVideoDurationDisplayMode.SHOW) {
                // duration is given in seconds, the formatter expects milliseconds
                content.duration?.let { formatDuration(it * 1000L) }
            } else {
                null
            }

            // The row type is recomputed for each item, but it depends only on the bucket, so
            // every card in a bucket gets the same variant.
            when (toVideoRowType()) {
                UefaTvVideoRowType.SINGLE_ROW -> {
                    // Because of the earlier filter, a non-free item here must be granted on
                    // sign-in, so this flag always equals the lock flag below.
                    val isLoginRequired =
                        !content.accessLevel.isFreeAccess() && content.accessLevel == DiceAccessLevel.GRANTED_ON_SIGN_IN
                    val hasRequiredAccessLevel = !content.accessLevel.isFreeAccess()

                    VideoCardModel.WideVideoCardModel(
                        id = content.id.toString(),
                        title = content.title,
                        backgroundImageUrl = imageUrl,
                        duration = duration,
                        lockedVideoOptions = LockedVideoOptions(
                            isLocked = hasRequiredAccessLevel,
                            showLoginButton = isLoginRequired
                        )
                    )
                }

                // Double rows never show a duration, whatever the display mode is.
                UefaTvVideoRowType.DOUBLE_ROW -> {
                    val isLoginRequired =
                        !content.accessLevel.isFreeAccess() && content.accessLevel == DiceAccessLevel.GRANTED_ON_SIGN_IN
                    val hasRequiredAccessLevel = !content.accessLevel.isFreeAccess()

                    // Same access rule as wide cards: locked exactly when the item is not free,
                    // with the login button shown in the same case.
                    VideoCardModel.SmallWideVideoCardModel(
                        id = content.id.toString(),
                        title = content.title,
                        backgroundImageUrl = imageUrl,
                        duration = null,
                        lockedVideoOptions = LockedVideoOptions(
                            isLocked = hasRequiredAccessLevel,
                            showLoginButton = isLoginRequired
                        )
                    )
                }

                UefaTvVideoRowType.POSTER_ROW -> {
                    val isLoginRequired =
                        !content.accessLevel.isFreeAccess() && content.accessLevel == DiceAccessLevel.GRANTED_ON_SIGN_IN
                    val hasRequiredAccessLevel = !content.accessLevel.isFreeAccess()

                    // Poster cards carry a fixed portrait aspect ratio.
                    VideoCardModel.PosterVideoCardModel(
                        id = content.id.toString(),
                        title = content.title,
                        backgroundImageUrl = imageUrl,
                        duration = duration,
                        lockedVideoOptions = LockedVideoOptions(
                            isLocked = hasRequiredAccessLevel,
                            showLoginButton = isLoginRequired
                        ),
                        aspectRatio = AspectRatio.PORTRAIT_SD
                    )
                }

                UefaTvVideoRowType.SQUARE_ROW -> {
                    // A known sign-in state overrides the access level. signedIn false locks the
                    // card and shows login even for free content, and true unlocks it. With null,
                    // free content stays unlocked without a login button, and sign-in content is
                    // locked with one.
                    val isLoginRequired = if (signedIn != null) {
                        !signedIn
                    } else {
                        !content.accessLevel.isFreeAccess() && content.accessLevel == DiceAccessLevel.GRANTED_ON_SIGN_IN
                    }
                    val shouldLock = !(signedIn ?: content.accessLevel.isFreeAccess())

                    VideoCardModel.PlaylistVideoCardModel(
                        id = content.id.toString(),
                        title = content.title,
                        backgroundImageUrl = imageUrl,
                        duration = duration,
                        lockedVideoOptions = LockedVideoOptions(
                            isLocked = shouldLock,
                            showLoginButton = isLoginRequired
                        ),
                        playlistLength = content.vodCount
                    )
                }

                else -> null
            }
        }

/**
 * Returns the button for display together with the metadata needed to act on it. isPrimary decides
 * both the button style and whether it gets an icon.
 */
fun DiceHeroButtonModel.toHeroAction(
    isPrimary: Boolean,
    checkAccess: Boolean,
): Pair<HeroItemAction, HeroActionMetaData> {
    // Any null along link, event or type falls back to VIDEO.
    val contentType =
        if (link?.event?.type?.isPlaylistContent(true) == true) UefaTvContentType.PLAYLIST
        else UefaTvContentType.VIDEO

    // Accessible only when checkAccess is true and the event has a free access level. A null link,
    // event or access level leaves it false.
    var isEventAccessible = false
    link?.event?.let {
        it.accessLevel?.let {
            isEventAccessible = checkAccess && it.isFreeAccess()
        }
    }

    return HeroItemAction(
        icon = if (isPrimary) {
            // A primary button shows play when accessible and a lock otherwise; secondary buttons
            // have no icon.
            if (isEventAccessible) R.drawable.av_play else R.drawable.support_lock_closed_filled
        } else {
            null
        },
        text = ComposeStringBuilder(ctaText.orEmpty()),
        type = if (isPrimary) HeroItemAction.ButtonType.PRIMARY else HeroItemAction.ButtonType.SECONDARY
    ) to HeroActionMetaData(
        contentId = link?.event?.id.toString(),
        contentType = contentType,
        accessGranted = isEventAccessible,
    )
}
