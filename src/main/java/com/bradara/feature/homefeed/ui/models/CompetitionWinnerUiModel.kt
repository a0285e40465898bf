/*
 * Home feed card model for a competition winner. It holds the background resource, title, team
 * logo, team name, competition and team ids, a theme, a placeholder flag and an optional label.
 * The relevancy competition is passed up to HomeFeedCardUiModel.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.panenka.compose.Theme

data class CompetitionWinnerUiModel(
    override val relevancyCompetition: Competition,
    val backgroundImageId: Int,
    val title: String,
    val teamLogoModel: ClubLogoData,
    val teamDisplayName: String,
    val competitionId: String,
    val teamId: String,
    val isPlaceholder: Boolean,
    val theme: Theme,
    val competitionLabelUiModel: CompetitionLabelUiModel?,
) : HomeFeedCardUiModel(relevancyCompetition)
