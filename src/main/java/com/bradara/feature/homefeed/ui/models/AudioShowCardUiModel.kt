/*
 * Home feed card model for an audio show. It forwards its relevancy competition to
 * HomeFeedCardUiModel and carries the show data, an optional sponsor name and an optional label.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.podcast.components.AudioShowData

data class AudioShowCardUiModel(
    override val relevancyCompetition: Competition,
    val sponsorName: String?,
    val audioShowData: AudioShowData,
    val competitionLabelUiModel: CompetitionLabelUiModel?,
) : HomeFeedCardUiModel(relevancyCompetition)
