package com.torsano.cliprefactoring.data.cache.model

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.data.settings.theme.SettingsTheme
import kotlinx.collections.immutable.toImmutableList

/**
 * A clip feed as the feed cache keeps it, under its ClipKey. realTimeUpdate is in milliseconds.
 */
data class CachedClipFeed(
    val feedTitle: String,
    val feedTitleImageUrl: String,
    val enableViewedOrdering: Boolean,
    val clips: List<CachedClip>,
    val enableFollowing: Boolean,
    val theme: SettingsTheme?,
    val realTimeUpdate: Long,
    val total: Int,
    val continuousPlayEnabled: Boolean,
    val showBottomBannerAd: Boolean,
)

/** The domain feed; clips keep their cached order. */
fun CachedClipFeed.toClipFeedModel(): ClipFeedModel =
    ClipFeedModel(
        feedTitle = feedTitle,
        feedTitleImageUrl = feedTitleImageUrl,
        clips = clips.map { it.toClipModel() }.toImmutableList(),
        enableViewedOrdering = enableViewedOrdering,
        enableFollowing = enableFollowing,
        theme = theme,
        realTimeUpdate = realTimeUpdate,
        total = total,
        continuousPlayEnabled = continuousPlayEnabled,
        showBottomBannerAd = showBottomBannerAd,
    )
