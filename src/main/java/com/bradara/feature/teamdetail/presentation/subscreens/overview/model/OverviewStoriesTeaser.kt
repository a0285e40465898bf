/*
 * Keeps the team id; the competition id only goes to the BaseTeaser constructor.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.overview.model

import com.bradara.feature.common.datamodels.general.BaseTeaser

class OverviewStoriesTeaser(
    competitionId : String,
    val teamId :String
    ):BaseTeaser(competitionId)
