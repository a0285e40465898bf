/*
 * Converts a domain clip feed back into cached models field by field and stores it in the
 * repository's cache data source under the given key. Each clip becomes a CachedClip. Its
 * categories become FollowableCategoryDto entries, each with a nested ActionDto. The feed-level
 * fields then wrap the converted clips into a CachedClipFeed. Nothing is returned.
 */
package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.cache.model.CachedClip
import com.torsano.cliprefactoring.data.cache.model.CachedClipFeed
import com.torsano.cliprefactoring.data.datasource.clip.ClipFeedCacheImpl
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.settings.entities.ActionType.Companion.toDto
import com.torsano.remote.dtos.ActionDto
import com.torsano.remote.dtos.FollowableCategoryDto

/**
 * Use case for saving clip feed data to the cache.
 * Contains business logic for converting clip data back to cached models.
 */
internal class SaveClipFeedUseCase(
    private val clipRepository: ClipRepositoryImpl
) {

    /**
     * Saves clip feed data to the cache data source.
     * Converts the domain model to cached models before saving.
     *
     * @param key The clip key under which the feed is saved
     * @param clipFeed The domain model containing clips to save
     */
    fun saveClipFeed(
        key: ClipKey,
        clipFeed: ClipFeedModel
    ) {
        // Clip order is preserved and sortOrder is copied as is, not recomputed. Several fields
        // change name: supportsNavigation becomes allowNavigation, customLiveChipText becomes
        // customChipText, isViewed becomes viewed, likeCount becomes likes and shareCount becomes
        // shares. secondaryActions is copied into a separate list.
        val cachedClips = clipFeed.clips.map { clip ->
            CachedClip(
                id = clip.id,
                externalId = clip.externalId,
                title = clip.title,
                playcardUrl = clip.playcardUrl,
                url = clip.url,
                categories = clip.categories.mapNotNull { categoryModel: StorytellerCategory ->
                    categoryModel.externalId?.let {
                        // Because of mapNotNull, a category without an externalId is dropped; for
                        // example, three categories with one missing externalId give two DTOs. A
                        // missing type is stored as an empty string.
                        FollowableCategoryDto(
                            name = categoryModel.name,
                            externalId = it,
                            type = categoryModel.type ?: "",
                            displayTitle = categoryModel.displayTitle,
                            placement = categoryModel.placementDto,
                            showInClips = categoryModel.showInClips,
                            isFollowable = categoryModel.isFollowable,
                            availableForNavigation = categoryModel.availableForNavigation,
                            action = categoryModel.action?.let {
                                // Here it is the category's action and no longer the externalId; a
                                // null action stays null. The sheet height is reduced to its
                                // height value (null stays null), and the action type is converted
                                // with toDto.
                                ActionDto(
                                    title = it.title,
                                    subtitle = it.subtitle,
                                    buttonText = it.buttonText,
                                    type = it.type.toDto(),
                                    iconUrl = it.iconUrl,
                                    sheetHeight = it.sheetHeight?.height,
                                    backgroundColor = it.backgroundColor,
                                    textColor = it.textColor,
                                    iconColor = it.iconColor,
                                    ctaLabel = it.ctaLabel,
                                    deepLink = it.deepLink
                                )
                            },
                            thumbnailUrl = categoryModel.thumbnailUrl
                        )
                    }
                },
                allowNavigation = clip.supportsNavigation,
                sortOrder = clip.sortOrder,
                isLive = clip.isLive,
                customChipText = clip.customLiveChipText,
                viewed = clip.isViewed,
                thumbnails = clip.thumbnails,
                likes = clip.likeCount,
                shares = clip.shareCount,
                shareDeepLink = clip.shareDeepLink,
                subtitleUrl = clip.subtitleUrl,
                primaryAction = clip.primaryAction,
                secondaryActions = clip.secondaryActions.toList(),
                duration = clip.duration,
                navigableCategories = clip.navigableCategories,
                metadata = clip.metadata,
                collectionId = clip.collectionId,
                eyebrow = clip.eyebrow,
            )
        }

        // The feed-level fields are copied one to one, and only the clips are replaced by the
        // converted list before it is handed to the cache under the key.
        val cachedClipFeed = CachedClipFeed(
            feedTitle = clipFeed.feedTitle,
            feedTitleImageUrl = clipFeed.feedTitleImageUrl,
            enableViewedOrdering = clipFeed.enableViewedOrdering,
            clips = cachedClips,
            enableFollowing = clipFeed.enableFollowing,
            theme = clipFeed.theme,
            realTimeUpdate = clipFeed.realTimeUpdate,
            total = clipFeed.total,
            continuousPlayEnabled = clipFeed.continuousPlayEnabled,
            showBottomBannerAd = clipFeed.showBottomBannerAd
        )

        (clipRepository.cacheDataSource as ClipFeedCacheImpl).saveClipFeed(key, cachedClipFeed)
    }
}
