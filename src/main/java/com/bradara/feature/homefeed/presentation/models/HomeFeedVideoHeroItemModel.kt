/*
 * A home feed hero item that carries a video to play. It passes every shared HeroItem field
 * straight to the base constructor and adds the VideoAsset as its own property.
 */
package com.bradara.feature.homefeed.presentation.models

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.hero.HeroItem
import com.bradara.feature.common.components.paneka.hero.HeroItemAction

/**
 * titleImageUrl is the only parameter with a default, which is null. videoAsset is the one
 * property not passed to HeroItem.
 */
data class HomeFeedVideoHeroItemModel(
    override val id: String,
    override val isLive: Boolean,
    override val sponsorImageUrl: String?,
    override val titleImageUrl: String? = null,
    override val title: String?,
    override val description: ComposeStringBuilder?,
    override val actions: List<HeroItemAction>,
    val videoAsset: VideoAsset,
) : HeroItem(
    id = id,
    isLive = isLive,
    sponsorImageUrl = sponsorImageUrl,
    titleImageUrl = titleImageUrl,
    title = title,
    description = description,
    actions = actions
)
