package com.bradara.feature.common.datamodels.team

import android.os.Parcelable
import com.bradara.feature.common.datamodels.RankTrend
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import kotlinx.parcelize.Parcelize

/**
 * A team in a ranking: its names, country, logo, rank and how the rank moved.
 */
@Parcelize
data class TeamRankInfoDataModel(
    val teamNameInternational: String,
    val teamNameLocalized: String,
    val countryName: String?,
    val clubLogoData: ClubLogoData,
    val rank: Int?,
    val rankTrend: RankTrend? = null,
) : Parcelable
