/*
 * Describes the clip feed payload that toCachedClipFeed turns into a CachedClipFeed for the cache.
 */
package com.torsano.cliprefactoring.data.remote.response.clip

import com.torsano.data.settings.theme.SettingsTheme
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so kotlinx.serialization accepts payloads that
 * omit any key and leaves that property null.
 */
@Serializable
internal data class ClipFeedResponse(
    val feedTitle: String? = null,
    val feedTitleImageUrl: String? = null,
    val supportsNavigation: Boolean? = null,
    val enableViewedOrdering: Boolean? = null,
    val clips: List<ClipResponse>? = null,
    val enableFollowing: Boolean? = null,
    val showTitles: Boolean? = null,
    val theme: SettingsTheme? = null,
    val realTimeUpdate: Int? = null,
    val checksum: String? = null,
    val total: Int? = null,
    val continuousPlayEnabled: Boolean? = null,
    val showBottomBannerAd: Boolean? = null
)
