/*
 * Wraps an ad banner model so it can appear as a ranking list item.
 */
package com.bradara.feature.playerranking.models

import com.bradara.feature.core.ads.models.IAdBannerModel

data class SrpBannerCard(
    val adViewModel: IAdBannerModel
): PlayerRankingItem
