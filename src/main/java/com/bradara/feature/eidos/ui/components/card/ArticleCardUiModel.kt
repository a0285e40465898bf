/*
 * Holds what ArticleCard reads to draw and describe one article: the title, an image URL with a
 * drawable fallback, an optional competition label and sponsor, a share link that shows the share
 * button, and flags for the ticketing layout and rounded corners.
 */
package com.bradara.feature.eidos.ui.components.card

import androidx.annotation.DrawableRes

import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

data class ArticleCardUiModel(
    val id: String,
    val title: String,
    val backgroundImageUrl: String?,
    @DrawableRes val fallbackImageRes: Int,
    val competitionLabelUiModel: CompetitionLabelUiModel? = null,
    val shareLink: String? = null,
    val sponsorLogoUrl: String? = null,
    val sponsorName: String? = null,
    val isTicketingArticle: Boolean = false,
    val subType: String? = null,
    val roundCorners: Boolean = true,
    val onClickShare: (() -> Unit)? = null,
    val onClickListener: (() -> Unit)? = null,
)
