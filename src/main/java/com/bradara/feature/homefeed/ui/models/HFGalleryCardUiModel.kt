/*
 * Holds one home feed gallery card: an ID, a title, image URLs, an optional sponsor name and logo
 * URL, a competition label and the selected image index.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

/**
 * currentSelectedIndex is not checked against imageUrls here, so the caller must keep it inside
 * that list's range.
 */
data class HFGalleryCardUiModel(
    override val relevancyCompetition: Competition,
    val id: String,
    val title: String,
    val imageUrls: List<*>,
    val sponsorLogoUrl: String?,
    val sponsorName: String?,
    val currentSelectedIndex: Int,
    val competitionLabelUiModel: CompetitionLabelUiModel
) : HomeFeedCardUiModel(relevancyCompetition)
