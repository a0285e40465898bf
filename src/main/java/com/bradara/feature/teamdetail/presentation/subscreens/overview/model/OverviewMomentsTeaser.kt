/*
 * Holds only a team id as data for a moments teaser.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.overview.model

import com.bradara.feature.common.datamodels.general.BaseTeaser

data class OverviewMomentsTeaser(
    val teamId :String
):BaseTeaser()
