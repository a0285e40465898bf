/*
 * Groups a match lineup with nullable, untyped home and away player status lists, an optional ad
 * banner and the app name.
 */
package com.bradara.feature.lineups.presentation.model

import com.bradara.feature.common.datamodels.lineup.LineupDataModel
import com.bradara.feature.core.ads.models.IAdBannerModel

data class LineUpStatus(
    val lineupModel: LineupDataModel,
    val homeTeamPlayerStatus: List<*>?,
    val awayTeamPlayerStatus: List<*>?,
    val adBannerModel: IAdBannerModel?,
    val appName: String
)
