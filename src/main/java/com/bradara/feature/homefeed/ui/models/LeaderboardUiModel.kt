package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.core.ads.models.AdBannerModel

/**
 * An ad banner slot between feed cards. data is null when the slot's position has no banner or the
 * sponsor configuration gives none; the slot then draws nothing.
 */
data class LeaderboardUiModel(
    val data: AdBannerModel?,
) : HomeFeedCardUiModel(null)
