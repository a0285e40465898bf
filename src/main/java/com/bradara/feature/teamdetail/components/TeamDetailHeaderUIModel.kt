/*
 * Immutable header data for the team detail screen. TeamDetailInfoComponent hides the country row
 * when countryName is null or blank, and dims the text when isLowContrast is true.
 */
package com.bradara.feature.teamdetail.components

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.header.detail.HeaderDetailAction
import com.bradara.feature.header.detail.HeaderMediaContent

data class TeamDetailHeaderUIModel(
    val teamName: String,
    val countryName: String?,
    val avatarClubLogoData: ClubLogoData,
    val headerMediaContent: HeaderMediaContent,
    val actions: List<HeaderDetailAction>,
    val isLowContrast: Boolean,
)
