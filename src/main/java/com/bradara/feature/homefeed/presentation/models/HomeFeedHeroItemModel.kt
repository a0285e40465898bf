package com.bradara.feature.homefeed.presentation.models

import com.bradara.feature.core.ads.models.Sponsor

/**
 * One hero of the home feed header, as the hero service builds it from a tagged article node.
 * [navigateId] is what a click opens: the match id, a promo's link, or the article id.
 */
data class HomeFeedHeroItemModel(
    val articleId: String,
    val status: Boolean,
    val sponsor: Sponsor?,
    val imageTitle: String?,
    val matchId: String?,
    val homeTeam: String?,
    val awayTeam: String?,
    val ctaLabel: String?,
    val navigateId: String?,
    val heroType: HeroType,
    val imageUrl: String?,
    val videoStreamUrl: String?,
    val serviceTag: String?,
) {
    enum class HeroType { ARTICLE, VIDEO, MATCH, PROMO }
}
