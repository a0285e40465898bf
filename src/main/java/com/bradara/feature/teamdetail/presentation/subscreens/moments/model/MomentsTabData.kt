/*
 * Carries the moments tab's ids and whether the moments grid is shown.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.moments.model

internal data class MomentsTabData(
    val competitionId: String,
    val teamId: String,
    val displayMoments: Boolean,
)
