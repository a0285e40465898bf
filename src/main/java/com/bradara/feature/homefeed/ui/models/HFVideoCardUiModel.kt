/*
 * Home feed card that wraps a video card with its relevancy competition; copyWithVideoCard builds
 * a new card that swaps only the video card and keeps the same competition.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.eidos.ui.data.VideoCardUiModel

data class HFVideoCardUiModel(
    override val relevancyCompetition: Competition,
    val videoCardUiModel: VideoCardUiModel
) : HomeFeedCardUiModel(relevancyCompetition) {

    fun copyWithVideoCard(newVideoCard: VideoCardUiModel): HFVideoCardUiModel =
        HFVideoCardUiModel(
            relevancyCompetition = relevancyCompetition,
            videoCardUiModel = newVideoCard
        )
}
