/*
 * Home feed card that shows the page at url for its relevancy competition.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition

data class WebViewCardUiModel(
    override val relevancyCompetition: Competition,
    val url: String
) : HomeFeedCardUiModel(relevancyCompetition)
