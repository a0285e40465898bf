/*
 * Holds the home feed header's data: the background drawable, whether the overlay gradient is
 * shown, the hero items, and hero metadata grouped by string key.
 */
package com.bradara.feature.homefeed.presentation

import androidx.annotation.DrawableRes
import com.bradara.feature.common.components.paneka.hero.HeroItem
import com.bradara.feature.homefeed.presentation.models.HeroMetaData

data class HomeFeedHeaderState(
    @get:DrawableRes
    val headerBackgroundResId: Int,
    val displayHeaderOverlayGradient: Boolean,
    val heroItems: List<HeroItem>,
    val heroMetaData: Map<String, List<HeroMetaData>>?,
)
