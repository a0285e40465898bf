package com.bradara.feature.common.components.paneka.hero

import com.bradara.feature.common.components.ComposeStringBuilder

/**
 * A page of the hero carousel: its live flag, sponsor and title images, title, description and
 * action buttons.
 */
abstract class HeroItem(
    open val id: String,
    open val isLive: Boolean,
    open val sponsorImageUrl: String?,
    open val titleImageUrl: String?,
    open val title: String?,
    open val description: ComposeStringBuilder?,
    open val actions: List<HeroItemAction>,
)
