/*
 * Holds one page of clips with its feed-level settings. Both body properties are computed once at
 * construction from realTimeUpdate, so a value of 0 means no real-time update.
 */
package com.torsano.cliprefactoring.domain.model.clip

import com.torsano.data.settings.theme.SettingsTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * UI-layer feed wrapper for a paginated clip-pager page.
 */
data class ClipFeedModel(
    val feedTitle: String,
    val feedTitleImageUrl: String,
    val clips: ImmutableList<ClipModel>,
    val enableViewedOrdering: Boolean,
    val enableFollowing: Boolean,
    val theme: SettingsTheme?,
    val realTimeUpdate: Long,
    val total: Int,
    val continuousPlayEnabled: Boolean,
    val showBottomBannerAd: Boolean,
) {

    /// True when realTimeUpdate is non-zero.
    val hasRealTimeUpdate: Boolean = realTimeUpdate != 0L

    /**
     * Copies realTimeUpdate unchanged. Body properties are left out of equals, hashCode and copy.
     */
    val realTimeUpdateEpoch: Long = realTimeUpdate
}
