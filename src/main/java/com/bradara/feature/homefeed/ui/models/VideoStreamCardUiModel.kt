/*
 * Holds what a home feed card that plays a video stream needs: its title, stream and image URLs,
 * optional size, aspect ratio, optional sponsor logo, live flag and competition label, with its
 * relevancy competition passed up to HomeFeedCardUiModel.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

data class VideoStreamCardUiModel(
    override val relevancyCompetition: Competition,
    val id: String,
    val title: ComposeStringBuilder,
    val streamUrl: String,
    val height: Double?,
    val width: Double?,
    val aspectRatio: AspectRatio,
    val backgroundImageUrl: String,
    val sponsorLogoUrl: String?,
    val isLiveCardComponent: Boolean,
    val competitionLabelUiModel: CompetitionLabelUiModel
) : HomeFeedCardUiModel(relevancyCompetition)
