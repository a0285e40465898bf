/*
 * Declares the read-only data a head-to-head view reads: team names, scores and logos for both
 * sides, each side's own image loader, win and draw counts, title and footer text, compact mode,
 * and layout flags.
 */
package com.bradara.features.datacard.components

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.core.loader.ImageLoader

interface HeadToHeadViewModel {
    val awayClubLogo: ClubLogoData?
    val title: String
    val footerText: String
    val homeTeamName: String
    val awayTeamName: String
    val homeTeamScore: Int
    val awayTeamScore: Int
    val isCompact: Boolean
    val homeWinCount: Int
    val homeClubLogo: ClubLogoData?
    val awayWinCount: Int
    val drawCount: Int
    val homeLogoLoader: ImageLoader
    val awayLogoLoader: ImageLoader
    val uiConfig: HeadToHeadUiConfig
}
