/*
 * Podcast feed card: id, title and competition are required; the background image URL, sponsor
 * logo, sponsor name and competition label may be null, and placeholderResId is an Int resource.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

data class PodcastCardUiModel(
    override val relevancyCompetition: Competition,
    val id: String,
    val title: String,
    val backgroundImageUrl: String?,
    val placeholderResId: Int,
    val sponsorLogoUrl: String?,
    val sponsorName: String?,
    val competitionLabelUiModel: CompetitionLabelUiModel?
) : HomeFeedCardUiModel(relevancyCompetition)
