/*
 * Poll game feed card: game id, a playing flag, an optional phase string and the poll card model.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.pollgames.ui.models.PollCardModel

data class PollgamesCardUiModel(
    override val relevancyCompetition: Competition,
    val gameId: String,
    val isPlaying: Boolean,
    val phase: String?,
    val pollData: PollCardModel
) : HomeFeedCardUiModel(relevancyCompetition)
