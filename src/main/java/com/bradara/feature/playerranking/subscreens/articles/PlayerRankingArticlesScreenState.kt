/*
 * Holds the card models that the articles screen shows on success.
 */
package com.bradara.feature.playerranking.subscreens.articles

import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel

data class PlayerRankingArticlesScreenState(
    val articles: List<VerticalMediaCardModel>
)
