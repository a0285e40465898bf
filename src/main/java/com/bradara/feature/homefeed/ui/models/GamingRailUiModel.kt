/*
 * Carries the data for a home feed gaming rail: competition IDs, an optional round ID and an
 * optional tracking screen name.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import java.util.ArrayList

/**
 * competitionIds is a star-projected ArrayList, so its elements read back as Any?.
 */
data class GamingRailUiModel(
    override val relevancyCompetition: Competition,
    val competitionIds: ArrayList<*>,
    val roundId: String?,
    val trackingScreen: String?
) : HomeFeedCardUiModel(relevancyCompetition)
