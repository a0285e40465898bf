package com.bradara.feature.playerranking.models

import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.ads.models.IAdBannerModel

/**
 * Model class containing the initialization data for the [PlayerRankingScreen].
 */
data class PlayerRankingScreenInitData(
    val competition: Competition,
    val competitionGroup: String,
    val seasonYear: String,
    val logoUrlFormat: String?,
    val sponsorName: String?,
    val sponsorBarComponentData: SponsorBarComponentData?,
    val bannerConfig: IAdBannerModel?
)
